/*
 * Payment detail that carries a virtual account, a bank and a store code. It writes these to a
 * Parcel so it can pass between Android components, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class NicepayStoreDetailModel extends BaseDetailModel implements Parcelable {
    private String va, bank, store_code;

    public NicepayStoreDetailModel(String va, String bank, String store_code){
        this.va = va;
        this.bank = bank;
        this.store_code = store_code;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them (va, bank, store_code).
     * Changing either order on its own shifts values into the wrong fields.
     */
    public NicepayStoreDetailModel(Parcel in) {
        va = in.readString();
        bank = in.readString();
        store_code = in.readString();
    }

    public static final Creator<NicepayStoreDetailModel> CREATOR = new Creator<NicepayStoreDetailModel>() {
        @Override
        public NicepayStoreDetailModel createFromParcel(Parcel in) {
            return new NicepayStoreDetailModel(in);
        }

        @Override
        public NicepayStoreDetailModel[] newArray(int size) {
            return new NicepayStoreDetailModel[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public String getStore_code() {
        return store_code;
    }

    public String getVa() {
        return va;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public void setVa(String va) {
        this.va = va;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString records the null and readString gives it
        // back as null.
        dest.writeString(va);
        dest.writeString(bank);
        dest.writeString(store_code);
    }
}
