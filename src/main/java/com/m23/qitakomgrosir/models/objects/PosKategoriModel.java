package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A POS product category with the products in it, read from JSON (getPOSProducts lists the
 * categories with their products, getPOSCategories the categories alone) and parcelable (the
 * rename dialog gets it as its extra). The category spinner shows toString(), i.e. the name.
 */
public class PosKategoriModel implements Parcelable {
    @JsonField("id")
    private String id;
    @JsonField("nama")
    private String name;
    @JsonField("products")
    private ArrayList<PosProdukModel> products;

    public PosKategoriModel(String id, String name, ArrayList<PosProdukModel> products) {
        this.id = id;
        this.name = name;
        this.products = products;
    }

    public PosKategoriModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        products = in.createTypedArrayList(PosProdukModel.CREATOR);
    }

    public static final Creator<PosKategoriModel> CREATOR = new Creator<PosKategoriModel>() {
        @Override
        public PosKategoriModel createFromParcel(Parcel in) {
            return new PosKategoriModel(in);
        }

        @Override
        public PosKategoriModel[] newArray(int size) {
            return new PosKategoriModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PosProdukModel> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeTypedList(products);
    }
}
