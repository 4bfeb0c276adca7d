/*
 * Holds one product transaction record with its prices, the balance before and after, and a status
 * code, and passes it through Parcel. getSection turns a list into date-headed rows like the other
 * history models. getStatusTransaksiString looks the status code up in the table that
 * getStatusTransaksi builds. The two selling-price fields are Integer and may be null, so the
 * parcel format writes a presence byte before each of them. The normal constructor does not assign
 * tanggal, and only the Parcel constructor sets it here.
 */
package com.m23.qitakomgrosir.models.objects;

import helpers.EditTextHelper;

import sections.ListItem;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryTransaksiModel extends HistoryBaseModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    @JsonField("idtransaksi")
    private String id;
    private String jam;
    private String kodeproduk;
    private String namaproduk;
    private String tujuan;
    private String reseller;
    private int harga;
    private String status;
    private String sn;
    private String sender;
    private int saldoawal;
    private int saldoakhir;
    @JsonField("idtrxclient")
    private String idclient;
    /**
     * Uses Integer, unlike harga, so a missing selling price can be told apart from 0.
     */
    @JsonField("pr_harga")
    private Integer harga_jual;
    @JsonField("pr_jenis_harga")
    private Integer jenis_harga_jual;

    /**
     * CONSTRUCTOR NORMAL
     */
    public HistoryTransaksiModel(String id, String jam, String kodeproduk, String namaproduk, String tujuan, String reseller, int harga, String status, String sn, String sender, int saldoawal, int saldoakhir, String idclient, Integer jenis_harga_jual, Integer harga_jual) {
        this.id = id;
        this.jam = jam;
        this.kodeproduk = kodeproduk;
        this.namaproduk = namaproduk;
        this.tujuan = tujuan;
        this.reseller = reseller;
        this.harga = harga;
        this.status = status;
        this.sn = sn;
        this.sender = sender;
        this.saldoawal = saldoawal;
        this.saldoakhir = saldoakhir;
        this.idclient = idclient;
        this.jenis_harga_jual = jenis_harga_jual;
        this.harga_jual = harga_jual;
    }

    /**
     * GETTERS
     */
    public String getId() {
        return id;
    }

    public String getJam() {
        return jam;
    }

    public String getKodeproduk() {
        return kodeproduk;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getReseller() {
        return reseller;
    }

    public int getHarga() {
        return harga;
    }

    public String getStatus() {
        return status;
    }

    public String getSn() {
        return sn;
    }

    public String getSender() {
        return sender;
    }

    public int getSaldoawal() {
        return saldoawal;
    }

    public int getSaldoakhir() {
        return saldoakhir;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    public Integer getHarga_jual() {
        return harga_jual;
    }

    public Integer getJenis_harga_jual() {
        return jenis_harga_jual;
    }

    public String getIdclient() {
        return idclient;
    }

    /**
     * Static functions
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryTransaksiModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        String lastHeader = "";
        for (HistoryTransaksiModel item : data)
        {
            if (!lastHeader.equals(item.getTanggal()))
            {
                if (headerSection.size() != 0 && ListItem.containsDate(item.getTanggal(), headerSection))
                    ;
                else
                    items.add(new ListItem(item.getTanggal()));
            }
            items.add(new ListItem(item));
            lastHeader = item.getTanggal();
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
     * tanggal is written to the parcel after idclient and is restored by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(jam);
        dest.writeString(kodeproduk);
        dest.writeString(namaproduk);
        dest.writeString(tujuan);
        dest.writeString(reseller);
        dest.writeInt(harga);
        dest.writeString(status);
        dest.writeString(sn);
        dest.writeString(sender);
        dest.writeInt(saldoawal);
        dest.writeInt(saldoakhir);
        dest.writeString(idclient);
        dest.writeString(tanggal);
        // A 0 byte on its own stands for null. A 1 byte is followed by the int, so 15000 is
        // written as byte 1 and then 15000. The Parcel constructor reads the byte first and reads
        // the int only after a 1.
        if (jenis_harga_jual == null)
            dest.writeByte((byte) 0x00);
        else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(jenis_harga_jual);
        }
        if (harga_jual == null)
            dest.writeByte((byte) 0x00);
        else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(harga_jual);
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: thirteen fields, then tanggal, then the
     * two flagged Integers.
     */
    public HistoryTransaksiModel(Parcel in)
    {
        id = in.readString();
        jam = in.readString();
        kodeproduk = in.readString();
        namaproduk = in.readString();
        tujuan = in.readString();
        reseller = in.readString();
        harga = in.readInt();
        status = in.readString();
        sn = in.readString();
        sender = in.readString();
        saldoawal = in.readInt();
        saldoakhir = in.readInt();
        idclient = in.readString();
        tanggal = in.readString();
        if (in.readByte() == 0x00)
            jenis_harga_jual = null;
        else
            jenis_harga_jual = in.readInt();
        if (in.readByte() == 0x00)
            harga_jual = null;
        else
            harga_jual = in.readInt();
    }

    public static final Creator<HistoryTransaksiModel> CREATOR = new Creator<HistoryTransaksiModel>() {
        @Override
        public HistoryTransaksiModel createFromParcel(Parcel in) {
            return new HistoryTransaksiModel(in);
        }

        @Override
        public HistoryTransaksiModel[] newArray(int size) {
            return new HistoryTransaksiModel[size];
        }
    };

    /**
     * Builds a new map from status code to label on every call. Codes 2 and 19 both map to Gagal,
     * 5 and 23 both map to Proses, and an unlisted code such as 4 has no entry.
     */
    public static HashMap<String, String> getStatusTransaksi() {
        HashMap<String, String> map = EditTextHelper.mapOf("0", "Belum Proses", "1", "Sukses");
        map.put("2", "Gagal");
        map.put("3", "Sending Fail");
        map.put("5", "Proses");
        map.put("8", "Pending");
        map.put("9", "Menunggu");
        map.put("19", "Gagal");
        map.put("23", "Proses");
        return map;
    }

    /**
     * Looks getStatus up in that table, so status 1 gives Sukses and an unlisted code gives null.
     * The catch path returns the code as text only when building or reading the map throws.
     */
    public String getStatusTransaksiString() {
        String value;
        try {
            value = getStatusTransaksi().get(getStatus());
        } catch (Exception E) {
            value = String.valueOf(getStatus());
        }
        return value;
    }

    public void setHarga_jual(Integer harga_jual) {
        this.harga_jual = harga_jual;
    }

    public void setJenis_harga_jual(Integer jenis_harga_jual) {
        this.jenis_harga_jual = jenis_harga_jual;
    }
}
