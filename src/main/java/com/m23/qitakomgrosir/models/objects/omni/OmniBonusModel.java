/*
 * Holds one bonus attached to an Omni product: its name, quota and validity, all read by Gson as
 * text and passed in parcels. OmniProdukModel keeps a list of these bonuses and writes and
 * rebuilds it through this CREATOR.
 */
package com.m23.qitakomgrosir.models.objects.omni;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class OmniBonusModel implements Parcelable {

    @SerializedName("name")
    private String nama;
    @SerializedName("quota")
    private String quota;
    /**
     * The JSON key "validity" is stored in durasi, and getDurasi returns it.
     */
    @SerializedName("validity")
    private String durasi;

    public OmniBonusModel(String nama, String quota, String durasi) {
        this.nama = nama;
        this.quota = quota;
        this.durasi = durasi;
    }

    public String getNama() {
        return nama;
    }

    public String getQuota() {
        return quota;
    }

    public String getDurasi() {
        return durasi;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: name, quota, then validity.
     */
    public OmniBonusModel(Parcel in) {
        nama = in.readString();
        quota = in.readString();
        durasi = in.readString();
    }

    public static final Creator<OmniBonusModel> CREATOR = new Creator<OmniBonusModel>() {
        @Override
        public OmniBonusModel createFromParcel(Parcel in) {
            return new OmniBonusModel(in);
        }

        @Override
        public OmniBonusModel[] newArray(int size) {
            return new OmniBonusModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nama);
        dest.writeString(quota);
        dest.writeString(durasi);
    }
}
