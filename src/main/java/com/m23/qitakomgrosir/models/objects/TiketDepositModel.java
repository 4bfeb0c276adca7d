/*
 * Holds one deposit ticket as five strings: id, time, bank, status and amount. It is a Parcelable
 * whose Parcel constructor reads the strings in the same order writeToParcel writes them. There
 * are no setters, so the values stay fixed after construction.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class TiketDepositModel implements Parcelable {
    /**
     * Only id carries a key annotation, naming it idtiketdeposit; the other four fields have none.
     */
    @JsonField("idtiketdeposit")
    private String id;
    private String waktu;
    private String bank;
    private String status;
    /**
     * The amount is kept as text, so any arithmetic needs parsing first.
     */
    private String nominal;

    public TiketDepositModel(String id, String waktu, String bank, String status, String nominal) {
        this.id = id;
        this.waktu = waktu;
        this.bank = bank;
        this.status = status;
        this.nominal = nominal;
    }

    /**
     * Field order here must match writeToParcel exactly, or the strings come back in the wrong
     * fields.
     */
    public TiketDepositModel(Parcel in) {
        id = in.readString();
        waktu = in.readString();
        bank = in.readString();
        status = in.readString();
        nominal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(waktu);
        parcel.writeString(bank);
        parcel.writeString(status);
        parcel.writeString(nominal);
    }

    /**
     * Android uses this CREATOR to rebuild tickets from a Parcel and to create arrays of them.
     */
    public static final Creator<TiketDepositModel> CREATOR = new Creator<TiketDepositModel>() {
        @Override
        public TiketDepositModel createFromParcel(Parcel in) {
            return new TiketDepositModel(in);
        }

        @Override
        public TiketDepositModel[] newArray(int size) {
            return new TiketDepositModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getWaktu() {
        return waktu;
    }

    public String getBank() {
        return bank;
    }

    public String getStatus() {
        return status;
    }

    public String getNominal() {
        return nominal;
    }
}
