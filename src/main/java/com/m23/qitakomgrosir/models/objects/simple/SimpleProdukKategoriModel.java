/*
 * Holds a category name and its products, mapped from the JSON keys name and products, parcels
 * both in a fixed order, and flattens a category list into header and product items for one list.
 */
package com.m23.qitakomgrosir.models.objects.simple;

import json.JsonField;
import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SimpleProdukKategoriModel implements Parcelable {

	@JsonField("name")
	private String nama;
	@JsonField("products")
	private ArrayList<SimpleProdukModel> products;

	public SimpleProdukKategoriModel(String nama, ArrayList<SimpleProdukModel> products) {
		this.nama = nama;
		this.products = products;
	}

	// Flattens the categories into one list: a header item per category followed by its products.
	public static ArrayList<ListItem> getSection(ArrayList<SimpleProdukKategoriModel> simpleProdukKategoris) {
		ArrayList<ListItem> section_data = new ArrayList<>();
		// Each header goes in just before its own products, so categories of 2 and 3 products
		// yield 7 items in that order; a null product list throws NullPointerException.
		for (SimpleProdukKategoriModel kategori : simpleProdukKategoris) {
			section_data.add(new ListItem(kategori.getNama()));
			for (SimpleProdukModel produk : kategori.getProducts())
				section_data.add(new ListItem(produk));
		}
		return section_data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNama() {
		// String.valueOf returns the text "null" for a null name, never null itself.
		return String.valueOf(nama);
	}

	public ArrayList<SimpleProdukModel> getProducts() {
		return products;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.nama);
		// Order must match the Parcel constructor: name, then the typed list.
		dest.writeTypedList(products);
	}

	public SimpleProdukKategoriModel(Parcel in) {
		this.nama = in.readString();
		this.products = in.createTypedArrayList(SimpleProdukModel.CREATOR);
	}

	public static final Parcelable.Creator<SimpleProdukKategoriModel> CREATOR = new Parcelable.Creator<SimpleProdukKategoriModel>() {
		@Override
		public SimpleProdukKategoriModel createFromParcel(Parcel source) {
			return new SimpleProdukKategoriModel(source);
		}

		@Override
		public SimpleProdukKategoriModel[] newArray(int size) {
			return new SimpleProdukKategoriModel[size];
		}
	};
}
