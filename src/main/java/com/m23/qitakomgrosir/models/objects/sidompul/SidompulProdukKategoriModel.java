/*
 * A named category of SidompulProdukModel items, with the JsonField keys name and products, that
 * can be restored from a Parcel. getSection turns a list of categories into one flat ListItem
 * list: an item for each category name, followed by an item for each of its products. Unlike the
 * Rita category, products has no setter here.
 */
package com.m23.qitakomgrosir.models.objects.sidompul;

import sections.ListItem;
import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SidompulProdukKategoriModel implements Parcelable {
    @JsonField("name")
    private String nama;
    @JsonField("products")
    private ArrayList<SidompulProdukModel> products;

    public SidompulProdukKategoriModel(String nama, ArrayList<SidompulProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public SidompulProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(SidompulProdukModel.CREATOR);
    }

    public static final Creator<SidompulProdukKategoriModel> CREATOR = new Creator<SidompulProdukKategoriModel>() {
        @Override
        public SidompulProdukKategoriModel createFromParcel(Parcel in) {
            return new SidompulProdukKategoriModel(in);
        }

        @Override
        public SidompulProdukKategoriModel[] newArray(int size) {
            return new SidompulProdukKategoriModel[size];
        }
    };

    /**
     * Categories X with q1 and Y with q2 and q3 give X, q1, Y, q2, q3, so the size is the number
     * of categories plus all their products. A null listdata, or a null products list, throws
     * NullPointerException.
     */
    public static ArrayList<ListItem> getSection (ArrayList<SidompulProdukKategoriModel> listdata) {
        ArrayList<ListItem> hasil = new ArrayList<>();

        for (SidompulProdukKategoriModel item : listdata) {
            String value = item.getNama();
            hasil.add(new ListItem(value));
            ArrayList<SidompulProdukModel> produk = item.getProducts();
            for (SidompulProdukModel pd : produk) {
                hasil.add(new ListItem(pd));
            }
        }

        return hasil;
    }

    /**
     * A null name comes back as the text null through String.valueOf.
     */
    public String getNama() {
        return String.valueOf(nama);
    }

    public ArrayList<SidompulProdukModel> getProducts(){
        return products;
    }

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
