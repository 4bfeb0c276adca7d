/*
 * A product with category, name, code, description, location, price, promo data, points and a list
 * of benefit strings, where the first six fields carry JsonField keys and the object is parcelled
 * between components. getDeskripsi builds display text from the description and the location, and
 * every setter returns this for chaining. The Parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.m23.qitakomgrosir.models.objects.sidompul;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SidompulProdukModel implements Parcelable {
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
    private boolean promo;
    private int hargapromo;
    private int poin;
    /**
     * The constructor does not set benefits, so it stays null until setBenefits is called or a
     * Parcel supplies it.
     */
    private ArrayList<String> benefits;

    public SidompulProdukModel(String kategori, String namaproduk, String kodeproduk, String deskripsi, String lokasi, int harga, boolean promo, int hargapromo, int poin) {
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

    public SidompulProdukModel(Parcel in) {
        kategori = in.readString();
        namaproduk = in.readString();
        kodeproduk = in.readString();
        deskripsi = in.readString();
        lokasi = in.readString();
        harga = in.readInt();
        // Any nonzero byte means true, which matches the 1 or 0 written in writeToParcel.
        promo = in.readByte() != 0;
        hargapromo = in.readInt();
        poin = in.readInt();
        // createStringArrayList returns null when writeStringList wrote a null list, so an unset
        // benefits list is still null after a round trip.
        benefits = in.createStringArrayList();
    }

    public static final Creator<SidompulProdukModel> CREATOR = new Creator<SidompulProdukModel>() {
        @Override
        public SidompulProdukModel createFromParcel(Parcel in) {
            return new SidompulProdukModel(in);
        }

        @Override
        public SidompulProdukModel[] newArray(int size) {
            return new SidompulProdukModel[size];
        }
    };

    public ArrayList<String> getBenefits() {
        return benefits;
    }

    public SidompulProdukModel setBenefits(ArrayList<String> benefits) {
        this.benefits = benefits;
        return this;
    }

    public String getDeskripsi() {
        try {
            // A null or empty location gives only the description, with its newlines removed.
            // Otherwise the location is added on its own line: description A\nB with location C
            // gives AB\nC.
            if (lokasi == null || lokasi.equals("")){
                return deskripsi.replaceAll("\n", "");
            } else {
                return  deskripsi.replaceAll("\n", "")
                        + "\n" + lokasi;
            }
        } catch (Exception e) {
            // A null description throws NullPointerException inside the try, so this returns null
            // whatever the location is.
            return deskripsi;
        }
    }

    public SidompulProdukModel setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
        return this;
    }

    public int getHarga() {
        return harga;
    }

    public SidompulProdukModel setHarga(int harga) {
        this.harga = harga;
        return this;
    }

    public int getHargapromo() {
        return hargapromo;
    }

    public SidompulProdukModel setHargapromo(int hargapromo) {
        this.hargapromo = hargapromo;
        return this;
    }

    public String getKategori() {
        return kategori;
    }

    public SidompulProdukModel setKategori(String kategori) {
        this.kategori = kategori;
        return this;
    }

    public String getKodeproduk() {
        return kodeproduk;
    }

    public SidompulProdukModel setKodeproduk(String kodeproduk) {
        this.kodeproduk = kodeproduk;
        return this;
    }

    public String getLokasi() {
        return lokasi;
    }

    public SidompulProdukModel setLokasi(String lokasi) {
        this.lokasi = lokasi;
        return this;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public SidompulProdukModel setNamaproduk(String namaproduk) {
        this.namaproduk = namaproduk;
        return this;
    }

    public int getPoin() {
        return poin;
    }

    public SidompulProdukModel setPoin(int poin) {
        this.poin = poin;
        return this;
    }

    public boolean isPromo() {
        return promo;
    }

    public SidompulProdukModel setPromo(boolean promo) {
        this.promo = promo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kategori);
        dest.writeString(namaproduk);
        dest.writeString(kodeproduk);
        dest.writeString(deskripsi);
        dest.writeString(lokasi);
        dest.writeInt(harga);
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeInt(hargapromo);
        dest.writeInt(poin);
        // The layout is five strings, then harga, the promo byte, hargapromo, poin and last the
        // benefits list. This order is the contract with the Parcel constructor, so any new field
        // must go at the same position in both.
        dest.writeStringList(benefits);
    }
}
