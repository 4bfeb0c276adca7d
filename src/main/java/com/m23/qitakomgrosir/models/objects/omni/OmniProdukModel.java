/*
 * Describes one Omni product with five text fields (id, name, price, description and duration)
 * plus a list of bonuses, all read from JSON by Gson. The product is parcelled inside
 * OmniProdukKategoriModel, and its bonus list is written and rebuilt through the parcel methods of
 * OmniBonusModel.
 */
package com.m23.qitakomgrosir.models.objects.omni;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OmniProdukModel implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("nama")
    private String nama;
    /**
     * The price is stored as a string, unlike the int harga in DigiposProdukModel, so callers have
     * to parse it before doing any arithmetic.
     */
    @SerializedName("harga")
    private String harga;
    @SerializedName("deskripsi")
    private String deskripsi;
    @SerializedName("durasi")
    private String durasi;
    @SerializedName("bonus")
    private ArrayList<OmniBonusModel> bonus;

    public OmniProdukModel(String id, String nama, String harga, String deskripsi, String durasi, ArrayList<OmniBonusModel> bonus) {
        this.id = id;
        this.nama = nama;
        this.harga = harga;
        this.deskripsi = deskripsi;
        this.durasi = durasi;
        this.bonus = bonus;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getHarga() {
        return harga;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getDurasi() {
        return durasi;
    }

    public ArrayList<OmniBonusModel> getBonus() {
        return bonus;
    }

    /**
     * Reads the five strings and then the bonus list, in writeToParcel's order. A bonus list that
     * was written as null reads back as null, not as an empty list.
     */
    public OmniProdukModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        harga = in.readString();
        deskripsi = in.readString();
        durasi = in.readString();
        bonus = in.createTypedArrayList(OmniBonusModel.CREATOR);
    }

    public static final Creator<OmniProdukModel> CREATOR = new Creator<OmniProdukModel>() {
        @Override
        public OmniProdukModel createFromParcel(Parcel in) {
            return new OmniProdukModel(in);
        }

        @Override
        public OmniProdukModel[] newArray(int size) {
            return new OmniProdukModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is written each time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(harga);
        dest.writeString(deskripsi);
        dest.writeString(durasi);
        dest.writeTypedList(bonus);
    }

}
