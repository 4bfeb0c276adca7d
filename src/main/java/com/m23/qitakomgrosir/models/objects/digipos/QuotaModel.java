/*
 * Describes one quota entry of a product with six strings: subclass, name, validity period, quota
 * amount, highlight text and class. Gson fills them from JSON, and Parcel carries them.
 * DigiposProdukModel keeps a list of these and parcels it through CREATOR.
 */
package com.m23.qitakomgrosir.models.objects.digipos;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class QuotaModel implements Parcelable {

    /**
     * The JSON keys "subclass" and "class" map to sub and kategori. "class" is a reserved word in
     * Java, so it cannot be used as a field name.
     */
    @SerializedName("subclass")
    private String sub;
    @SerializedName("name")
    private String nama;
    @SerializedName("validity_period")
    private String period;
    private String quota;
    private String highlight;
    @SerializedName("class")
    private String kategori;

    public QuotaModel(String sub, String nama, String period, String quota, String highlight, String kategori) {
        this.sub = sub;
        this.nama = nama;
        this.period = period;
        this.quota = quota;
        this.highlight = highlight;
        this.kategori = kategori;
    }

    public String getSub() {
        return sub;
    }

    public String getNama() {
        return nama;
    }

    public String getPeriod() {
        return period;
    }

    public String getQuota() {
        return quota;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getKategori() {
        return kategori;
    }

    /**
     * Reads the six strings in the order writeToParcel writes them. A null string is written and
     * read back as null.
     */
    public QuotaModel(Parcel in) {
        sub = in.readString();
        nama = in.readString();
        period = in.readString();
        quota = in.readString();
        highlight = in.readString();
        kategori = in.readString();
    }

    public static final Creator<QuotaModel> CREATOR = new Creator<QuotaModel>() {
        @Override
        public QuotaModel createFromParcel(Parcel in) {
            return new QuotaModel(in);
        }

        @Override
        public QuotaModel[] newArray(int size) {
            return new QuotaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sub);
        dest.writeString(nama);
        dest.writeString(period);
        dest.writeString(quota);
        dest.writeString(highlight);
        dest.writeString(kategori);
    }
}
