/*
 * Holds one transfer-history entry with a downline id, a name and an amount, and passes it through
 * Parcel. getSection builds date-headed list rows from a list in the given order. writeToParcel
 * and the Parcel constructor share one six-field order.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistoryTransferModel extends HistoryBaseModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    private String id;
    private String jam;
    private String iddownline;
    private String nama;
    private int jumlah;

    /**
     * CONSTRUCTOR NORMAL
     */
    public HistoryTransferModel(String id, String tanggal, String jam, String iddownline, String nama, int jumlah) {
        // Sets the inherited tanggal, which getSection uses to place date headers.
        this.id = id;
        this.tanggal = tanggal;
        this.jam = jam;
        this.iddownline = iddownline;
        this.nama = nama;
        this.jumlah = jumlah;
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

    public String getIddownline() {
        return iddownline;
    }

    public String getNama() {
        return nama;
    }

    public int getJumlah() {
        return jumlah;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    /**
     * Static functions
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryTransferModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        String lastHeader = "";
        for (HistoryTransferModel item : data)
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
     * Writes id, tanggal, jam, iddownline, nama and jumlah in the order the Parcel constructor
     * reads them. Any change has to be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(tanggal);
        dest.writeString(jam);
        dest.writeString(iddownline);
        dest.writeString(nama);
        dest.writeInt(jumlah);
    }

    public HistoryTransferModel(Parcel in)
    {
        id = in.readString();
        tanggal = in.readString();
        jam = in.readString();
        iddownline = in.readString();
        nama = in.readString();
        jumlah = in.readInt();
    }

    public static final Creator<HistoryTransferModel> CREATOR = new Creator<HistoryTransferModel>() {
        @Override
        public HistoryTransferModel createFromParcel(Parcel in) {
            return new HistoryTransferModel(in);
        }

        @Override
        public HistoryTransferModel[] newArray(int size) {
            return new HistoryTransferModel[size];
        }
    };
}
