/*
 * Holds a product duration as two strings, a length and a unit, which are parcelled in that order.
 * getDurasi combines them into the text shown to the user.
 */
package com.m23.qitakomgrosir.models.objects.digipos;

import android.os.Parcel;
import android.os.Parcelable;

public class DurationModel implements Parcelable {

    private String length;
    private String unit;

    public DurationModel(String length, String unit) {
        this.length = length;
        this.unit = unit;
    }

    public String getLength() {
        return length;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Joins the length and the unit with a space and replaces the word "Days" with "Hari"; for
     * example, "30" and "Days" give "30 Hari". If the unit is null, replace throws, and the catch
     * builds the text without replacement, giving for example "30 null".
     */
    public String getDurasi() {
        try{
            return getLength()+" "+getUnit().replace("Days","Hari");
        }catch (Exception e){
            return getLength()+" "+getUnit();
        }
    }

    public DurationModel(Parcel in) {
        length = in.readString();
        unit = in.readString();
    }

    public static final Creator<DurationModel> CREATOR = new Creator<DurationModel>() {
        @Override
        public DurationModel createFromParcel(Parcel in) {
            return new DurationModel(in);
        }

        @Override
        public DurationModel[] newArray(int size) {
            return new DurationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(length);
        dest.writeString(unit);
    }
}
