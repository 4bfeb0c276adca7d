/*
 * Values cross a Parcel as the int id followed by three strings, nama, nomor and bank. The Parcel
 * constructor reads them back in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * each instance through that constructor.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable bank account of a POS transfer method: holder name, account number and bank.
 */
public class PosRekeningModel implements Parcelable {
    public int id;
    public String nama, nomor, bank;

    public PosRekeningModel(int id, String nama, String nomor, String bank) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
        this.bank = bank;
    }

    /**
     * Must read the same types in the same order as writeToParcel writes them; swapping two string
     * reads would not fail, it would quietly exchange values such as nomor and bank.
     */
    public PosRekeningModel(Parcel in) {
        id = in.readInt();
        nama = in.readString();
        nomor = in.readString();
        bank = in.readString();
    }

    public static final Creator<PosRekeningModel> CREATOR = new Creator<PosRekeningModel>() {
        @Override
        public PosRekeningModel createFromParcel(Parcel in) {
            return new PosRekeningModel(in);
        }

        @Override
        public PosRekeningModel[] newArray(int size) {
            return new PosRekeningModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }

    public String getBank() {
        return bank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor,
     * or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(nama);
        parcel.writeString(nomor);
        parcel.writeString(bank);
    }
}
