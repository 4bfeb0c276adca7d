/*
 * Groups Omni products under a category name, which Gson reads from the JSON keys "nama" and
 * "produk". The object is parcelled as the name followed by the typed product list.
 */
package com.m23.qitakomgrosir.models.objects.omni;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OmniProdukKategoriModel implements Parcelable {

    @SerializedName("nama")
    private String nama;

    @SerializedName("produk")
    private ArrayList<OmniProdukModel> products;

    public OmniProdukKategoriModel(String nama, ArrayList<OmniProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    /**
     * A null name comes back as the text "null" rather than as null.
     */
    public String getNama() {
        return String.valueOf(nama);
    }

    public ArrayList<OmniProdukModel> getProducts() {
        return products;
    }

    /**
     * Must mirror writeToParcel: the name first, then the product list that
     * OmniProdukModel.CREATOR rebuilds.
     */
    public OmniProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(OmniProdukModel.CREATOR);
    }

    public static final Creator<OmniProdukKategoriModel> CREATOR = new Creator<OmniProdukKategoriModel>() {
        @Override
        public OmniProdukKategoriModel createFromParcel(Parcel in) {
            return new OmniProdukKategoriModel(in);
        }

        @Override
        public OmniProdukKategoriModel[] newArray(int size) {
            return new OmniProdukKategoriModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nama);
        dest.writeTypedList(products);
    }

}
