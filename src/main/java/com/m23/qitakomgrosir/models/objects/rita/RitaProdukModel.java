/*
 * A single product with category, name, code, description, price, promo flag, promo price and
 * points. The first five fields carry JsonField keys, and the product passes between components as
 * a Parcelable. Every setter returns this, so calls can be chained.
 */
package com.m23.qitakomgrosir.models.objects.rita;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class RitaProdukModel implements Parcelable {
    @JsonField("kategori")
    private String kategori;
    @JsonField("nama")
    private String namaproduk;
    @JsonField("kodeproduk")
    private String kodeproduk;
    @JsonField("deskripsi")
    private String deskripsi;
    @JsonField("harga")
    private int harga;
    private boolean promo;
    private int hargapromo;
    private int poin;

    public RitaProdukModel(String kategori, String namaproduk, String kodeproduk, String deskripsi, String lokasi, int harga, boolean promo, int hargapromo, int poin) {
        this.kategori = kategori;
        this.namaproduk = namaproduk;
        this.kodeproduk = kodeproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.poin = poin;
    }

    /**
     * Rebuilds a product from a Parcel written by writeToParcel. It reads the fields back in
     * exactly the order they were written, so the two methods must change together.
     */
    public RitaProdukModel(Parcel in) {
        kategori = in.readString();
        namaproduk = in.readString();
        kodeproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        promo = in.readByte() != 0;
        hargapromo = in.readInt();
        poin = in.readInt();
    }

    public static final Creator<RitaProdukModel> CREATOR = new Creator<RitaProdukModel>() {
        @Override
        public RitaProdukModel createFromParcel(Parcel in) {
            return new RitaProdukModel(in);
        }

        @Override
        public RitaProdukModel[] newArray(int size) {
            return new RitaProdukModel[size];
        }
    };

    public String getDeskripsi() {
        try {
            // replaceAll removes every newline, so Line1\nLine2 becomes Line1Line2. A null
            // description throws NullPointerException, which the catch handles by returning the
            // null as it is.
            return deskripsi.replaceAll("\n", "");
        } catch (Exception e) {
            return deskripsi;
        }
    }

    public RitaProdukModel setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
        return this;
    }

    public int getHarga() {
        return harga;
    }

    public RitaProdukModel setHarga(int harga) {
        this.harga = harga;
        return this;
    }

    public int getHargapromo() {
        return hargapromo;
    }

    public RitaProdukModel setHargapromo(int hargapromo) {
        this.hargapromo = hargapromo;
        return this;
    }

    public String getKategori() {
        return kategori;
    }

    public RitaProdukModel setKategori(String kategori) {
        this.kategori = kategori;
        return this;
    }

    public String getKodeproduk() {
        return kodeproduk;
    }

    public RitaProdukModel setKodeproduk(String kodeproduk) {
        this.kodeproduk = kodeproduk;
        return this;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public RitaProdukModel setNamaproduk(String namaproduk) {
        this.namaproduk = namaproduk;
        return this;
    }

    public int getPoin() {
        return poin;
    }

    public RitaProdukModel setPoin(int poin) {
        this.poin = poin;
        return this;
    }

    public boolean isPromo() {
        return promo;
    }

    public RitaProdukModel setPromo(boolean promo) {
        this.promo = promo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout: four strings, harga, the promo byte, hargapromo,
     * then poin. A new field must be added at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kategori);
        dest.writeString(namaproduk);
        dest.writeString(kodeproduk);
        dest.writeString(deskripsi);
        dest.writeInt(harga);
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeInt(hargapromo);
        dest.writeInt(poin);
    }
}
