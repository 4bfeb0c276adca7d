/*
 * Holds one payment history row, made up of int id and total, product name, type, status, message,
 * expire, tanggal and time, and is Parcelable so rows can pass between Android components. The
 * constructor stores tanggal in the field inherited from HistoryBaseModel, and getSection reads
 * that field to group rows. getSection builds list items with a header item before each run of
 * rows that share a tanggal, using the same logic as HistoryKomisiModel.getSection.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistoryPaymentModel extends HistoryBaseModel implements Parcelable {
    private int id;
    private String namaproduk;
    private int total;
    private String jenis;
    private String status;
    private String pesan;
    private String expire;
    private String jam;

    /**
     * The arguments follow the same order as writeToParcel, with tanggal second to last. Seven of
     * them are Strings, so swapping two of them still compiles and silently stores the values in
     * the wrong fields.
     */
    public HistoryPaymentModel(int id,
                               String namaproduk,
                               int total,
                               String jenis,
                               String status,
                               String pesan,
                               String expire,
                               String tanggal,
                               String jam) {
        this.id = id;
        this.namaproduk = namaproduk;
        this.total = total;
        this.jenis = jenis;
        this.status = status;
        this.pesan = pesan;
        this.expire = expire;
        this.tanggal = tanggal;
        this.jam = jam;
    }

    /**
     * For example, if currentSection already holds header A and the rows are dated A, B, then no
     * header is added for A because hasHeader matches it, and the result is row, header B, row.
     * The output contains only new items, and currentSection is only read.
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryPaymentModel> models, ArrayList<ListItem> currentSection) {
        ArrayList<ListItem> header = new ArrayList<>();
        String headerHistory = "";
        for (HistoryPaymentModel model : models) {
            if (!headerHistory.equals(model.getTanggal())) {
                boolean sudahAdaHeader = false;
                // When currentSection is empty, hasHeader is not called and every date change adds
                // a header. currentSection itself must not be null.
                if (currentSection.size() != 0) {
                    if (ListItem.hasHeader(model.getTanggal(), currentSection)) {
                        sudahAdaHeader = true;
                    }
                }
                if (!sudahAdaHeader) header.add(new ListItem(model.getTanggal()));
            }
            header.add(new ListItem(model));
            headerHistory = model.getTanggal();
        }
        return header;
    }

    public int getId() {
        return id;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public int getTotal() {
        return total;
    }

    public String getJenis() {
        return jenis;
    }

    public String getStatus() {
        return status;
    }

    public String getPesan() {
        return pesan;
    }

    public String getExpire() {
        return expire;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // id and total are written as ints at positions one and three, so the constructor must
        // read them with readInt at those same positions.
        dest.writeInt(this.id);
        dest.writeString(this.namaproduk);
        dest.writeInt(this.total);
        dest.writeString(this.jenis);
        dest.writeString(this.status);
        dest.writeString(this.pesan);
        dest.writeString(this.expire);
        dest.writeString(this.tanggal);
        dest.writeString(this.jam);
    }

    public HistoryPaymentModel(Parcel p) {
        this.id = p.readInt();
        this.namaproduk = p.readString();
        this.total = p.readInt();
        this.jenis = p.readString();
        this.status = p.readString();
        this.pesan = p.readString();
        this.expire = p.readString();
        this.tanggal = p.readString();
        this.jam = p.readString();
    }

    public static final Creator<HistoryPaymentModel> CREATOR = new Creator<HistoryPaymentModel>() {

        @Override public HistoryPaymentModel createFromParcel(Parcel p) {
            return new HistoryPaymentModel(p);
        }

        @Override public HistoryPaymentModel[] newArray(int size) {
            return new HistoryPaymentModel[size];
        }
    };
}
