/*
 * Holds one summary row per product: code, name, transaction count and total price. It passes the
 * row through Parcel. getSection wraps each entry in a ListItem with no date headers, so
 * headerSection is not used. writeToParcel and the Parcel constructor share one four-field order.
 * The setters return the same object so calls can be chained while a row is built.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistoryRekapTransaksiModel extends HistoryBaseModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    private String kodeproduk;
    private String nama;
    /**
     * Holds the transaction count, and its JsonField key differs from the field name.
     */
    @JsonField("total_transaksi")
    private int jumlah_transaksi;
    private int total_harga;

    /**
     * CONSTRUCTOR NORMAL
     */
    public HistoryRekapTransaksiModel(String kodeproduk, String nama, int jumlah_transaksi, int total_harga) {
        this.kodeproduk = kodeproduk;
        this.nama = nama;
        this.jumlah_transaksi = jumlah_transaksi;
        this.total_harga = total_harga;
    }

    /**
     * GETTERS
     */
    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getNama() {
        return nama;
    }

    public int getTotal_harga() {
        return total_harga;
    }

    public int getJumlah_transaksi() {
        return jumlah_transaksi;
    }

    /**
     * Static functions
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryRekapTransaksiModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        for (HistoryRekapTransaksiModel item : data)
        {
            items.add(new ListItem(item));
        }
        return items;
    }

    /**
     * OVERRIDE METHOD
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two strings and two ints are written in the order the Parcel constructor reads them.
     * tanggal is not written, so it is not restored from the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(kodeproduk);
        dest.writeString(nama);
        dest.writeInt(jumlah_transaksi);
        dest.writeInt(total_harga);
    }

    public HistoryRekapTransaksiModel(Parcel in)
    {
        kodeproduk = in.readString();
        nama = in.readString();
        jumlah_transaksi = in.readInt();
        total_harga = in.readInt();
    }

    public static final Creator<HistoryRekapTransaksiModel> CREATOR = new Creator<HistoryRekapTransaksiModel>() {
        @Override
        public HistoryRekapTransaksiModel createFromParcel(Parcel in) {
            return new HistoryRekapTransaksiModel(in);
        }

        @Override
        public HistoryRekapTransaksiModel[] newArray(int size) {
            return new HistoryRekapTransaksiModel[size];
        }
    };

    /**
     * SETTERS
     */
    public HistoryRekapTransaksiModel setJumlah_transaksi(int jumlah_transaksi) {
        this.jumlah_transaksi = jumlah_transaksi;
        return this;
    }

    public HistoryRekapTransaksiModel setKodeproduk(String kodeproduk) {
        this.kodeproduk = kodeproduk;
        return this;
    }

    public HistoryRekapTransaksiModel setNama(String nama) {
        this.nama = nama;
        return this;
    }

    /**
     * Like the other setters, returns this so it can be chained after the constructor.
     */
    public HistoryRekapTransaksiModel setTotal_harga(int total_harga) {
        this.total_harga = total_harga;
        return this;
    }
}
