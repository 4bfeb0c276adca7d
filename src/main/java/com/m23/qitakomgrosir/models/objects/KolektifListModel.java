/*
 * Holds one list entry by id, nama and count, and can be passed between Android components as a
 * Parcelable whose reader restores the three fields in the order they are written.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class KolektifListModel implements Parcelable {
    private String id;
    private String nama;
    private int count;

    public KolektifListModel(String id, String nama, int count) {
        this.id = id;
        this.nama = nama;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Setters return this, so calls can be chained.
     */
    public KolektifListModel setCount(int count) {
        this.count = count;
        return this;
    }

    public String getId() {
        return id;
    }

    public KolektifListModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getNama() {
        return nama;
    }

    public KolektifListModel setNama(String nama) {
        this.nama = nama;
        return this;
    }

    /** What the list picker shows: the name and how many numbers the list holds. */
    @Override
    public String toString() {
        // Example: nama "Kantor" and count 12 give "Kantor (12)"; a null nama gives "null (12)"
        // through string concatenation.
        return nama + " (" + count + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order id, nama, count must match the Parcel constructor below.
        parcel.writeString(id);
        parcel.writeString(nama);
        parcel.writeInt(count);
    }

    public KolektifListModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        // count is read back as a plain int with no range check, so any value written returns
        // unchanged.
        count = in.readInt();
    }

    public static final Creator<KolektifListModel> CREATOR = new Creator<KolektifListModel>() {
        @Override
        public KolektifListModel createFromParcel(Parcel in) {
            return new KolektifListModel(in);
        }

        @Override
        public KolektifListModel[] newArray(int size) {
            return new KolektifListModel[size];
        }
    };
}
