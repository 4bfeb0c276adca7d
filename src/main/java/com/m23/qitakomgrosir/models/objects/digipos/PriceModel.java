/*
 * Holds one price option: the amount, the transfer_price value stored as admin, the payment method
 * and a description, all kept as strings from JSON and parcelled in that order. getHarga adds the
 * two numeric strings together to produce a total.
 */
package com.m23.qitakomgrosir.models.objects.digipos;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceModel implements Parcelable {

    private String amount;
    @SerializedName("transfer_price")
    private String admin;
    @SerializedName("payment_method")
    private String method;
    @SerializedName("price_description")
    private String desc;

    public PriceModel(String amount, String admin, String method, String desc) {
        this.amount = amount;
        this.admin = admin;
        this.method = method;
        this.desc = desc;
    }

    public String getAmount() {
        return amount;
    }

    public String getAdmin() {
        return admin;
    }

    public String getMethod() {
        return method;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Parses both strings as int and returns their sum as text; for example, "10000" and "1500"
     * give "11500". If either value is null, blank, decimal or not a number, parseInt throws and
     * the method returns "0". A sum above Integer.MAX_VALUE wraps around to a negative number
     * without an error.
     */
    public String getHarga(){
        try{
            return String.valueOf(Integer.parseInt(getAmount())+Integer.parseInt(getAdmin()));
        }catch (Exception e){
            return "0";
        }
    }

    public PriceModel(Parcel in) {
        amount = in.readString();
        admin = in.readString();
        method = in.readString();
        desc = in.readString();
    }

    public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
        @Override
        public PriceModel createFromParcel(Parcel in) {
            return new PriceModel(in);
        }

        @Override
        public PriceModel[] newArray(int size) {
            return new PriceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(admin);
        dest.writeString(method);
        dest.writeString(desc);
    }
}
