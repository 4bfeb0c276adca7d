/*
 * One label/value row of a receipt, with an int tipe that StrukModel's builders set to 0, 1 or 7.
 * It is a Parcelable so that a receipt can carry its rows through a Parcel.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class StrukColModel implements Parcelable {
    private String nama;
    private String value;
    /**
     * Has no setter, so it is fixed at construction or when read from a Parcel.
     */
    private int tipe;

    public StrukColModel(String nama, String value, int tipe) {
        this.nama = nama;
        this.value = value;
        this.tipe = tipe;
    }

    /**
     * Reads nama, value, then tipe, the same order writeToParcel writes them.
     */
    public StrukColModel(Parcel in) {
        nama = in.readString();
        value = in.readString();
        tipe = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nama);
        parcel.writeString(value);
        parcel.writeInt(tipe);
    }

    public static final Creator<StrukColModel> CREATOR = new Creator<StrukColModel>() {
        @Override
        public StrukColModel createFromParcel(Parcel in) {
            return new StrukColModel(in);
        }

        @Override
        public StrukColModel[] newArray(int size) {
            return new StrukColModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    public String getValue() {
        return value;
    }

    public int getTipe() {
        return tipe;
    }
}
