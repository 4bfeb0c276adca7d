/*
 * A named product category that holds a list of RitaProdukModel items, with the JsonField keys
 * name and products on its fields. getSection flattens several categories into one ListItem list,
 * and writeToParcel and the Parcel constructor share the same field order: name first, then the
 * typed product list.
 */
package com.m23.qitakomgrosir.models.objects.rita;

import sections.ListItem;
import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RitaProdukKategoriModel implements Parcelable {
    @JsonField("name")
    private String nama;
    @JsonField("products")
    private ArrayList<RitaProdukModel> products;

    public RitaProdukKategoriModel(String nama, ArrayList<RitaProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public RitaProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(RitaProdukModel.CREATOR);
    }

    public static final Creator<RitaProdukKategoriModel> CREATOR = new Creator<RitaProdukKategoriModel>() {
        @Override
        public RitaProdukKategoriModel createFromParcel(Parcel in) {
            return new RitaProdukKategoriModel(in);
        }

        @Override
        public RitaProdukKategoriModel[] newArray(int size) {
            return new RitaProdukKategoriModel[size];
        }
    };

    /**
     * Each category adds an item built from its name, followed by one item for each of its
     * products. For example, category A with p1 and p2 plus category B with p3 gives A, p1, p2, B,
     * p3. A null listdata, or a category whose products list is null, throws NullPointerException.
     */
    public static ArrayList<ListItem> getSection(ArrayList<RitaProdukKategoriModel> listdata){
        ArrayList<ListItem> hasil = new ArrayList<>();

        for (RitaProdukKategoriModel item : listdata) {
            String value = item.getNama();
            hasil.add(new ListItem(value));
            ArrayList<RitaProdukModel> produk = item.getProducts();
            for (RitaProdukModel pd : produk) {
                hasil.add(new ListItem(pd));
            }
        }

        return hasil;
    }

    /**
     * String.valueOf turns a missing name into the text null rather than a null reference.
     */
    public String getNama() {
        return String.valueOf(nama);
    }

    public ArrayList<RitaProdukModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<RitaProdukModel> products) {
        this.products = products;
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
