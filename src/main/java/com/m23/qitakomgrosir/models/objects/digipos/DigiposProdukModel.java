/*
 * Describes one sellable product: its id, name, sub-category, code, description, integer price,
 * promo flag, promo price, points, and lists of durations and quotas, all read by Gson from the
 * mapped JSON keys. Instances travel inside DigiposProdukKategoriModel parcels. The nested lists
 * are parcelled and rebuilt through the CREATORs of DurationModel and QuotaModel.
 */
package com.m23.qitakomgrosir.models.objects.digipos;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DigiposProdukModel implements Parcelable {

    @SerializedName("productId")
    private String produkid;
    @SerializedName("productName")
    private String namaproduk;
    @SerializedName("productSubCategory")
    private String kategori;
    @SerializedName("kodeproduk")
    private String kodeproduk;
    @SerializedName("deskripsi")
    private String deskripsi;
    @SerializedName("harga")
    private int harga;
    private boolean promo;
    private int hargapromo;
    private int poin;
    @SerializedName("duration")
    private ArrayList<DurationModel> durasi;
    @SerializedName("quota")
    private ArrayList<QuotaModel> quota;

    public DigiposProdukModel(String produkid, String namaproduk,String kategori, String kodeproduk, String deskripsi, int harga, boolean promo, int hargapromo, int poin, ArrayList<DurationModel> durasi, ArrayList<QuotaModel> quota) {
        this.produkid = produkid;
        this.namaproduk = namaproduk;
        this.kategori = kategori;
        this.kodeproduk = kodeproduk;
        this.deskripsi = deskripsi;
        this.harga = harga;
        this.promo = promo;
        this.hargapromo = hargapromo;
        this.poin = poin;
        this.durasi = durasi;
        this.quota = quota;
    }

    public String getProdukid() {
        return produkid;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getKategori() {
        return kategori;
    }

    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public int getHarga() {
        return harga;
    }

    public boolean getPromo() {
        return promo;
    }

    public int getHargapromo() {
        return hargapromo;
    }

    public int getPoin() {
        return poin;
    }

    public ArrayList<DurationModel> getDurasi() {
        return durasi;
    }

    public ArrayList<QuotaModel> getQuota() {
        return quota;
    }

    /**
     * Restores the fields in exactly the order writeToParcel uses: five strings, then harga, the
     * promo byte, hargapromo and poin, then the duration list and the quota list.
     */
    public DigiposProdukModel(Parcel in) {
        produkid = in.readString();
        namaproduk = in.readString();
        kategori = in.readString();
        kodeproduk = in.readString();
        deskripsi = in.readString();
        harga = in.readInt();
        // The boolean travels as one byte. Any nonzero byte reads back as true, and writeToParcel
        // only writes 1 or 0.
        promo = in.readByte() != 0;
        hargapromo = in.readInt();
        poin = in.readInt();
        durasi = in.createTypedArrayList(DurationModel.CREATOR);
        quota = in.createTypedArrayList(QuotaModel.CREATOR);
    }

    public static final Creator<DigiposProdukModel> CREATOR = new Creator<DigiposProdukModel>() {
        @Override
        public DigiposProdukModel createFromParcel(Parcel in) {
            return new DigiposProdukModel(in);
        }

        @Override
        public DigiposProdukModel[] newArray(int size) {
            return new DigiposProdukModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(produkid);
        dest.writeString(namaproduk);
        dest.writeString(kategori);
        dest.writeString(kodeproduk);
        dest.writeString(deskripsi);
        dest.writeInt(harga);
        dest.writeByte((byte) (promo ? 1 : 0));
        dest.writeInt(hargapromo);
        dest.writeInt(poin);
        // writeTypedList writes each element with its own writeToParcel. A null list is written as
        // a null marker, and createTypedArrayList reads that marker back as null, not as an empty
        // list.
        dest.writeTypedList(durasi);
        dest.writeTypedList(quota);
    }
}
