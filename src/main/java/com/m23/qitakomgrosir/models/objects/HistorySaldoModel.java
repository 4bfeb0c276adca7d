/*
 * Holds one balance-history entry with its amount and the balance left after it, and passes it
 * through Parcel. getSection builds list rows with a date header before each run of entries that
 * share a tanggal. getTotal adds up the amounts of a list. writeToParcel and the Parcel
 * constructor use one six-field order that starts with idinbox.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistorySaldoModel extends HistoryBaseModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    private String jam;
    private String keterangan;
    private int jumlah;
    private int sisasaldo;
    private String idinbox;

    /**
     * CONSTRUCTOR NORMAL
     */
    public HistorySaldoModel(String idinbox, String tanggal, String jam, String keterangan, int jumlah, int sisasaldo) {
        this.idinbox = idinbox;
        this.tanggal = tanggal;
        this.jam = jam;
        this.keterangan = keterangan;
        this.jumlah = jumlah;
        this.sisasaldo = sisasaldo;
    }

    /**
     * GETTERS
     */
    public String getJam() {
        return jam;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getJumlah() {
        return jumlah;
    }

    public int getSisasaldo() {
        return sisasaldo;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    public String getIdinbox() {
        return idinbox;
    }

    /**
     * Static functions
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistorySaldoModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        String lastHeader = "";
        for (HistorySaldoModel item : data)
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
     * Adds up jumlah in int arithmetic. Amounts 5000, 2000 and 3000 give 10000, an empty list
     * gives 0, and a sum past Integer.MAX_VALUE wraps to a negative number without error.
     */
    public static int getTotal(ArrayList<HistorySaldoModel> data) {
        int total = 0;

        for (HistorySaldoModel item : data)
        {
            total += item.getJumlah();
        }
        return total;
    }

    /**
     * OVERRIDE METHOD
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order idinbox, tanggal, jam, keterangan, jumlah, sisasaldo must match the reads in the
     * Parcel constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(idinbox);
        dest.writeString(tanggal);
        dest.writeString(jam);
        dest.writeString(keterangan);
        dest.writeInt(jumlah);
        dest.writeInt(sisasaldo);
    }

    public HistorySaldoModel(Parcel in)
    {
        idinbox = in.readString();
        tanggal = in.readString();
        jam = in.readString();
        keterangan = in.readString();
        jumlah = in.readInt();
        sisasaldo = in.readInt();
    }

    public static final Creator<HistorySaldoModel> CREATOR = new Creator<HistorySaldoModel>() {
        @Override
        public HistorySaldoModel createFromParcel(Parcel in) {
            return new HistorySaldoModel(in);
        }

        @Override
        public HistorySaldoModel[] newArray(int size) {
            return new HistorySaldoModel[size];
        }
    };
}
