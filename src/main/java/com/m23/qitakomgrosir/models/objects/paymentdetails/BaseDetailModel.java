/*
 * Common Parcelable base type for the payment detail models. It has no fields, so writeToParcel
 * writes nothing and the Parcel constructor reads nothing, and CREATOR rebuilds a plain
 * BaseDetailModel from the Parcel.
 */
package com.m23.qitakomgrosir.models.objects.paymentdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDetailModel implements Parcelable {

    public BaseDetailModel() {}

    public BaseDetailModel(Parcel in) {}

    public static final Creator<BaseDetailModel> CREATOR = new Creator<BaseDetailModel>() {
        @Override
        public BaseDetailModel createFromParcel(Parcel in) {
            return new BaseDetailModel(in);
        }

        @Override
        public BaseDetailModel[] newArray(int size) {
            return new BaseDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
