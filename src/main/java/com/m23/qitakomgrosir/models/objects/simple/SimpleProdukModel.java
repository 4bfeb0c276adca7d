/*
 * Holds one product's category, name, code, description, location, price, promo flag, promo price
 * and points, with six of these mapped to JSON keys by annotation, and carries them between
 * Android components as a Parcelable. Setters return the same instance so calls can be chained.
 * getDeskripsi builds display text by stripping line breaks from the description and appending the
 * location on a new line when one is present.
 */
package com.m23.qitakomgrosir.models.objects.simple;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleProdukModel implements Parcelable {
	@JsonField("kategori")
	private String kategori;
	@JsonField("nama")
	private String namaproduk;
	@JsonField("kodeproduk")
	private String kodeproduk;

	@JsonField("deskripsi")
	private String deskripsi;
	@JsonField("lokasi")
	private String lokasi;
	@JsonField("harga")
	private int harga;

	/**
	 * These three carry no JSON key annotation; in this class they are set by the constructor, the
	 * setters or the Parcel constructor.
	 */
	private boolean promo;
	private int hargapromo;
	private int poin;

	public SimpleProdukModel(String kategori, String namaproduk, String kodeproduk, String deskripsi, String lokasi, int harga, boolean promo, int hargapromo, int poin) {
		this.kategori = kategori;
		this.namaproduk = namaproduk;
		this.kodeproduk = kodeproduk;
		this.deskripsi = deskripsi;
		this.lokasi = lokasi;
		this.harga = harga;
		this.promo = promo;
		this.hargapromo = hargapromo;
		this.poin = poin;
	}

	public SimpleProdukModel setDeskripsi(String deskripsi) {
		this.deskripsi = deskripsi;
		return this;
	}

	public SimpleProdukModel setHarga(int harga) {
		this.harga = harga;
		return this;
	}

	public SimpleProdukModel setHargapromo(int hargapromo) {
		this.hargapromo = hargapromo;
		return this;
	}

	public SimpleProdukModel setKategori(String kategori) {
		this.kategori = kategori;
		return this;
	}

	public SimpleProdukModel setKodeproduk(String kodeproduk) {
		this.kodeproduk = kodeproduk;
		return this;
	}

	public SimpleProdukModel setLokasi(String lokasi) {
		this.lokasi = lokasi;
		return this;
	}

	public SimpleProdukModel setNamaproduk(String namaproduk) {
		this.namaproduk = namaproduk;
		return this;
	}

	public SimpleProdukModel setPoin(int poin) {
		this.poin = poin;
		return this;
	}

	public SimpleProdukModel setPromo(boolean promo) {
		this.promo = promo;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDeskripsi() {
		try {
			// Example: deskripsi "Pulsa\n10rb" with lokasi "Gudang A" gives "Pulsa10rb\nGudang A",
			// and with lokasi null or empty gives "Pulsa10rb". A null deskripsi throws here, and
			// the catch then returns that null unchanged.
			if (lokasi == null || lokasi.equals(""))
				return deskripsi.replaceAll("\n", "");
			else
				return deskripsi.replaceAll("\n", "") + "\n" + lokasi;
		} catch (Exception e) {
			return deskripsi;
		}
	}

	public int getHarga() {
		return harga;
	}

	public int getHargapromo() {
		return hargapromo;
	}

	public String getKategori() {
		return kategori;
	}

	public String getKodeproduk() {
		return kodeproduk;
	}

	public String getLokasi() {
		return lokasi;
	}

	public String getNamaproduk() {
		return namaproduk;
	}

	public int getPoin() {
		return poin;
	}

	public boolean isPromo() {
		return promo;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes must stay in exactly the order the Parcel constructor reads them, or every later
		// field is read from the wrong position.
		dest.writeString(this.kategori);
		dest.writeString(this.namaproduk);
		dest.writeString(this.kodeproduk);
		dest.writeString(this.deskripsi);
		dest.writeString(this.lokasi);
		dest.writeInt(this.harga);
		// The boolean travels as one byte, 1 or 0; the Parcel constructor treats any non-zero byte
		// as true.
		dest.writeByte(this.promo ? (byte) 1 : (byte) 0);
		dest.writeInt(this.hargapromo);
		dest.writeInt(this.poin);
	}

	public SimpleProdukModel(Parcel in) {
		this.kategori = in.readString();
		this.namaproduk = in.readString();
		this.kodeproduk = in.readString();
		this.deskripsi = in.readString();
		this.lokasi = in.readString();
		this.harga = in.readInt();
		this.promo = in.readByte() != 0;
		this.hargapromo = in.readInt();
		this.poin = in.readInt();
	}

	public static final Creator<SimpleProdukModel> CREATOR = new Creator<SimpleProdukModel>() {
		@Override
		public SimpleProdukModel createFromParcel(Parcel source) {
			return new SimpleProdukModel(source);
		}

		@Override
		public SimpleProdukModel[] newArray(int size) {
			return new SimpleProdukModel[size];
		}
	};
}
