/*
 * Holds one account entry as five strings: id, owner name, number, bank and an image URL. It is a
 * Parcelable, so the Parcel constructor must read the strings in the same order that writeToParcel
 * writes them. Every setter returns this so values can be set in a chain.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class RekeningModel implements Parcelable {
    private String id;
    private String nama;
    private String nomor;
    private String bank;
    private String imgurl;

    public RekeningModel(String id, String nama, String nomor, String bank, String imgurl) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
        this.bank = bank;
        this.imgurl = imgurl;
    }

    /**
     * The read order here must match the write order in writeToParcel, or fields end up swapped,
     * such as nomor landing in bank.
     */
    public RekeningModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        nomor = in.readString();
        bank = in.readString();
        imgurl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(nama);
        parcel.writeString(nomor);
        parcel.writeString(bank);
        parcel.writeString(imgurl);
    }

    /**
     * Android calls this CREATOR to rebuild entries from a Parcel and to allocate typed arrays.
     */
    public static final Creator<RekeningModel> CREATOR = new Creator<RekeningModel>() {
        @Override
        public RekeningModel createFromParcel(Parcel in) {
            return new RekeningModel(in);
        }

        @Override
        public RekeningModel[] newArray(int size) {
            return new RekeningModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public RekeningModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getNama() {
        return nama;
    }

    public RekeningModel setNama(String nama) {
        this.nama = nama;
        return this;
    }

    public String getNomor() {
        return nomor;
    }

    public RekeningModel setNomor(String nomor) {
        this.nomor = nomor;
        return this;
    }

    public String getBank() {
        return bank;
    }

    public RekeningModel setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public String getImgurl() {
        return imgurl;
    }

    public RekeningModel setImgurl(String imgurl) {
        this.imgurl = imgurl;
        return this;
    }
}
