/*
 * Holds one inbox message with its date, time, text and linked transaction id, and passes it
 * through Parcel. Unlike the history models, it keeps its own tanggal field instead of inheriting
 * one. getSection groups messages under date headers, while getNoHeaderSection gives one row per
 * message and no headers.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InboxModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    private String id;
    private String tanggal;
    private String jam;
    private String isi;
    private String idtransaksi;

    /**
     * CONSTRUCTOR NORMAL
     */
    public InboxModel(String id, String tanggal, String jam, String isi, String idtransaksi) {
        this.id = id;
        this.tanggal = tanggal;
        this.jam = jam;
        this.isi = isi;
        this.idtransaksi = idtransaksi;
    }

    /**
     * GETTERS
     */
    public String getId() {
        return id;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    public String getIsi() {
        return isi;
    }

    public String getIdtransaksi() {
        return idtransaksi;
    }

    /**
     * Compares each message's tanggal only with the one before it, so dates A, B, A give three
     * headers. A header is left out when headerSection is non-empty and ListItem.containsDate
     * returns true for that date.
     */
    public static ArrayList<ListItem> getSection(ArrayList<InboxModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        String lastHeader = "";
        for (InboxModel item : data)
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
     * Gives one row per message in input order and ignores tanggal, and an empty list gives an
     * empty result.
     */
    public static ArrayList<ListItem> getNoHeaderSection(ArrayList<InboxModel> data) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        for (InboxModel item : data)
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
     * Writes five strings in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(tanggal);
        dest.writeString(jam);
        dest.writeString(isi);
        dest.writeString(idtransaksi);
    }

    public InboxModel(Parcel in)
    {
        id = in.readString();
        tanggal = in.readString();
        jam = in.readString();
        isi = in.readString();
        idtransaksi = in.readString();
    }

    public static final Creator<InboxModel> CREATOR = new Creator<InboxModel>() {
        @Override
        public InboxModel createFromParcel(Parcel in) {
            return new InboxModel(in);
        }

        @Override
        public InboxModel[] newArray(int size) {
            return new InboxModel[size];
        }
    };
}
