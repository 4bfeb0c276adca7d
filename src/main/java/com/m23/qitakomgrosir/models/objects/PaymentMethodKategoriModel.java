/*
 * Groups payment methods under a named category with a logo and description.
 * PaymentMethodModel.getSection flattens these groups into header and method rows. As a
 * Parcelable, writeToParcel and the Parcel constructor handle nama, logo and deskripsi in the same
 * order.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentMethodKategoriModel implements Parcelable {
    private String nama;
    private String logo;
    private String deskripsi;
    private ArrayList<PaymentMethodModel> methods;

    public PaymentMethodKategoriModel(String nama, String logo, String deskripsi, ArrayList<PaymentMethodModel> methods) {
        this.nama = nama;
        this.logo = logo;
        this.deskripsi = deskripsi;
        this.methods = methods;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getLogo() {
        return logo;
    }

    public ArrayList<PaymentMethodModel> getMethods() {
        return methods;
    }

    public String getNama() {
        return nama;
    }

    // Parcelable Section
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the order the Parcel constructor reads them. Changing one side
     * alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nama);
        dest.writeString(this.logo);
        dest.writeString(this.deskripsi);
    }

    public PaymentMethodKategoriModel(Parcel in) {
        this.nama = in.readString();
        this.logo = in.readString();
        this.deskripsi = in.readString();
    }

    /**
     * Required by Parcelable so Android can rebuild categories from a Parcel and allocate typed
     * arrays of them.
     */
    public static final Creator<PaymentMethodKategoriModel> CREATOR = new Creator<PaymentMethodKategoriModel>() {
        @Override
        public PaymentMethodKategoriModel createFromParcel(Parcel source) {
            return new PaymentMethodKategoriModel(source);
        }

        @Override
        public PaymentMethodKategoriModel[] newArray(int size) {
            return new PaymentMethodKategoriModel[size];
        }
    };
}
