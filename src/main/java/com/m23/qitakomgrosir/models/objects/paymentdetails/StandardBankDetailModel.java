/*
 * Payment detail that pairs a virtual account with a bank name. It is made Parcelable by writing
 * both strings and rebuilding them through CREATOR and the Parcel constructor.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class StandardBankDetailModel extends BaseDetailModel implements Parcelable {
    private String va, bank;

    public StandardBankDetailModel(String va, String bank) {
        this.va = va;
        this.bank = bank;
    }

    /**
     * Reads va and then bank, which matches the write order in writeToParcel. The two must stay in
     * step or the values swap.
     */
    public StandardBankDetailModel(Parcel in) {
        va = in.readString();
        bank = in.readString();
    }

    public static final Creator<StandardBankDetailModel> CREATOR = new Creator<StandardBankDetailModel>() {
        @Override
        public StandardBankDetailModel createFromParcel(Parcel in) {
            return new StandardBankDetailModel(in);
        }

        @Override
        public StandardBankDetailModel[] newArray(int size) {
            return new StandardBankDetailModel[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public String getVa() {
        return va;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout.
        dest.writeString(va);
        dest.writeString(bank);
    }
}
