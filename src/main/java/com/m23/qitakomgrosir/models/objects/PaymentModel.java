/*
 * Holds a payment's id, amount, method, numeric type, status, message, fraud status and expiry,
 * and passes it between components as a Parcelable. Its only declared constructor reads from a
 * Parcel, and the fields are exposed through getters alone. writeToParcel and that constructor
 * must keep the same order: two ints, the method, an int, then four strings.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentModel implements Parcelable {

    private int id;
    private int amount;
    private PaymentMethodModel method;

    private int jenis;
    private String status;
    private String pesan;
    private String fraud_status;

    private String expire;

    //Parcelable Section
    public PaymentModel(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readInt();
        // Uses the PaymentMethodModel class loader so readParcelable can rebuild the nested
        // method. A method written as null reads back as null.
        this.method = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        this.jenis = in.readInt();
        this.status = in.readString();
        this.pesan = in.readString();
        this.fraud_status = in.readString();
        this.expire = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order mirrors the Parcel constructor field by field, so any change must be made on
        // both sides.
        dest.writeInt(this.id);
        dest.writeInt(this.amount);
        dest.writeParcelable(this.method, flags);
        dest.writeInt(this.jenis);
        dest.writeString(this.status);
        dest.writeString(this.pesan);
        dest.writeString(this.fraud_status);
        dest.writeString(this.expire);
    }

    /**
     * Required by Parcelable so Android can rebuild instances from a Parcel and allocate typed
     * arrays of them.
     */
    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel source) {
            return new PaymentModel(source);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    //End Of Parcelable Section


    //Getter Setter Section
    public int getAmount() {
        return amount;
    }

    public String getExpire() {
        return expire;
    }

    public String getFraud_status() {
        return fraud_status;
    }

    public int getId() {
        return id;
    }

    public int getJenis() {
        return jenis;
    }

    public PaymentMethodModel getMethod() {
        return method;
    }

    public String getPesan() {
        return pesan;
    }

    public String getStatus() {
        return status;
    }
}
