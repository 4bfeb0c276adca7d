/*
 * Holds one history row, made up of id, tanggal, time, note, an int mutasi and a redeemed flag,
 * and is Parcelable so rows can pass between Android components. getSection turns a list of rows
 * into list items and places a date header item before each run of rows that share a tanggal.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;
import sections.ListItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistoryKomisiModel extends HistoryBaseModel implements Parcelable {
    private String id;
    private String jam;
    private String keterangan;
    private int mutasi;
    @JsonField("sudahdiambil")
    private boolean redeemed;

    public HistoryKomisiModel(String id, String tanggal, String jam, String keterangan, int mutasi, boolean redeemed) {
        this.id = id;
        this.tanggal = tanggal;
        this.jam = jam;
        this.keterangan = keterangan;
        this.mutasi = mutasi;
        this.redeemed = redeemed;
    }


    /**
     * A header is added only when tanggal differs from the previous row's, and it is skipped when
     * ListItem.hasHeader reports that currentSection already has one, so a following page does not
     * repeat a header. For example, with an empty currentSection and dates A, A, B, the result is
     * header A, row, row, header B, row. Dates A, B, A would produce header A twice, because only
     * the previous row is compared.
     */
    public static ArrayList<ListItem> getSection(ArrayList<HistoryKomisiModel> models, ArrayList<ListItem> currentSection) {
        ArrayList<ListItem> header = new ArrayList<>();
        String headerHistory = "";
        for (HistoryKomisiModel model : models) {
            if (!headerHistory.equals(model.getTanggal())) {
                boolean sudahAdaHeader = false;
                // The size check avoids calling hasHeader on an empty currentSection.
                // currentSection must still be non-null.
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

    public String getId() {
        return id;
    }

    @Override
    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getMutasi() {
        return mutasi;
    }

    public boolean getRedeemed() {
        return redeemed;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tanggal);
        dest.writeString(this.jam);
        dest.writeString(this.keterangan);
        dest.writeInt(this.mutasi);
        // The boolean is written as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.redeemed ? (byte) 1 : (byte) 0);
    }

    public HistoryKomisiModel(Parcel p) {
        this.id = p.readString();
        this.tanggal = p.readString();
        this.jam = p.readString();
        this.keterangan = p.readString();
        this.mutasi = p.readInt();
        this.redeemed = p.readByte() != 0;
    }

    public static final Creator<HistoryKomisiModel> CREATOR = new Creator<HistoryKomisiModel>() {

        @Override public HistoryKomisiModel createFromParcel(Parcel p) {
            return new HistoryKomisiModel(p);
        }

        @Override public HistoryKomisiModel[] newArray(int size) {
            return new HistoryKomisiModel[size];
        }
    };
}
