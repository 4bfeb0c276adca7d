/*
 * Holds one named group of products that Gson fills from the "name" and "products" keys, and
 * passes it between Android components as a Parcelable. Its products are DigiposProdukModel
 * objects, which are parcelled through that class's CREATOR. getSection flattens a list of groups
 * into ListItem rows: each group's name row comes first, then one row per product, so a list can
 * show headers and entries in a single sequence.
 */
package com.m23.qitakomgrosir.models.objects.digipos;

import sections.ListItem;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DigiposProdukKategoriModel implements Parcelable {

    @SerializedName("name")
    private String nama;

    @SerializedName("products")
    private ArrayList<DigiposProdukModel> products;

    public DigiposProdukKategoriModel(String nama, ArrayList<DigiposProdukModel> products) {
        this.nama = nama;
        this.products = products;
    }

    public String getNama() {
        // String.valueOf turns a null name into the four-character text "null", so callers never
        // receive null here.
        return String.valueOf(nama);
    }

    public ArrayList<DigiposProdukModel> getProducts() {
        return products;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, name first and then the typed list;
     * if either order changes alone, the values come back mixed up.
     */
    public DigiposProdukKategoriModel(Parcel in) {
        nama = in.readString();
        products = in.createTypedArrayList(DigiposProdukModel.CREATOR);
    }

    /**
     * Android calls this creator to rebuild single instances and arrays when it reads them from a
     * Parcel.
     */
    public static final Creator<DigiposProdukKategoriModel> CREATOR = new Creator<DigiposProdukKategoriModel>() {
        @Override
        public DigiposProdukKategoriModel createFromParcel(Parcel in) {
            return new DigiposProdukKategoriModel(in);
        }

        @Override
        public DigiposProdukKategoriModel[] newArray(int size) {
            return new DigiposProdukKategoriModel[size];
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

    /**
     * Example: group A with products p1 and p2, then group B with p3, gives five items: A, p1, p2,
     * B, p3. A group with an empty product list still adds its header row. A null product list
     * throws NullPointerException in the inner loop.
     */
    public static ArrayList<ListItem> getSection(ArrayList<DigiposProdukKategoriModel> list) {
        ArrayList<ListItem> listItem = new ArrayList<>();
        for (DigiposProdukKategoriModel res : list) {
            listItem.add(new ListItem(res.getNama()));
            for (DigiposProdukModel item : res.getProducts()) {
                listItem.add(new ListItem(item));
            }
        }
        return listItem;
    }

}
