/*
 * Holds one redeem-history entry as strings, passes it between Android components through Parcel,
 * and turns a list of entries into rows for a sectioned list. getSection walks the list in the
 * given order and puts a date header row before each run of entries that share a tanggal, leaving
 * out headers that headerSection already covers. writeToParcel and the Parcel constructor must
 * keep the same seven-field order, and CREATOR hands each parcel to that constructor.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistoryRedeemModel extends HistoryBaseModel implements Parcelable
{
    /**
     * ATTRIBUTES
     */
    private String jam;
    private String statustext;
    private String status;
    private String hadiah;
    private String imgurl;
    private String jumlahpoint;

    /**
     * CONSTRUCTOR NORMAL
     */
    public HistoryRedeemModel(String tanggal, String jam, String statustext, String status, String hadiah, String imgurl, String jumlahpoint) {
        // tanggal is the inherited field, and getSection groups rows by it.
        this.tanggal = tanggal;
        this.jam = jam;
        this.statustext = statustext;
        this.status = status;
        this.hadiah = hadiah;
        this.imgurl = imgurl;
        this.jumlahpoint = jumlahpoint;
    }

    /**
     * GETTERS
     */
    public String getJam() {
        return jam;
    }

    public String getStatus() {
        return status;
    }

    public String getHadiah() {
        return hadiah;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getJumlahpoint() {
        return jumlahpoint;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    /**
     * Upper-cases only the first character and keeps the rest as it is, so "menunggu" becomes
     * "Menunggu". Null or empty text is returned unchanged, which keeps substring from failing on
     * it.
     */
    public String getStatustext() {
        if (statustext == null || statustext.isEmpty())
            return statustext;

        return statustext.substring(0, 1).toUpperCase() + statustext.substring(1);
    }

    /**
     * Static functions
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryRedeemModel> data, ArrayList<ListItem> headerSection) {
        ArrayList<ListItem> items = new ArrayList<ListItem>();

        String lastHeader = "";
        for (HistoryRedeemModel item : data)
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
     * Writes the fields in the exact order the Parcel constructor reads them, so a new field must
     * go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(tanggal);
        dest.writeString(jam);
        dest.writeString(statustext);
        dest.writeString(status);
        dest.writeString(hadiah);
        dest.writeString(imgurl);
        dest.writeString(jumlahpoint);
    }

    public HistoryRedeemModel(Parcel in)
    {
        tanggal = in.readString();
        jam = in.readString();
        statustext = in.readString();
        status = in.readString();
        hadiah = in.readString();
        imgurl = in.readString();
        jumlahpoint = in.readString();
    }

    public static final Creator<HistoryRedeemModel> CREATOR = new Creator<HistoryRedeemModel>() {
        @Override
        public HistoryRedeemModel createFromParcel(Parcel in) {
            return new HistoryRedeemModel(in);
        }

        @Override
        public HistoryRedeemModel[] newArray(int size) {
            return new HistoryRedeemModel[size];
        }
    };
}
