/*
 * Holds one account holder's profile: id, alias, name, email, balance, points, commission,
 * downline, markup, debt, address and an active flag. It is passed between components as a
 * Parcelable, and the Parcel constructor reads the fields in the same order writeToParcel writes
 * them. Alias is the only field that can change after construction, through setAlias. Most amounts
 * are kept as strings, while hutang and aktif are ints.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {

    /**
     * Annotations name the keys idreseller, namareseller and poin; the remaining fields carry
     * none.
     */
    @JsonField("idreseller")
    private String id;
    private String alias;
    @JsonField("namareseller")
    private String nama;
    private String email;
    /**
     * Balance, points, commission, downline and markup are strings, so callers must parse them
     * before doing math.
     */
    private String saldo;
    @JsonField("poin")
    private String point;
    private String komisi;
    private String downline;
    private String markup;
    private int hutang;
    private String alamat;
    /**
     * Read through getAktif, which turns this int into a boolean.
     */
    private int aktif;


    public UserModel(String id, String alias, String nama, String email, String saldo, String point, String komisi, String downline, String markup, int hutang, String alamat, int aktif) {
        this.id = id;
        this.alias = alias;
        this.nama = nama;
        this.email = email;
        this.saldo = saldo;
        this.point = point;
        this.komisi = komisi;
        this.downline = downline;
        this.markup = markup;
        this.hutang = hutang;
        this.alamat = alamat;
        this.aktif = aktif;
    }

    /**
     * The two ints, hutang and aktif, sit at positions ten and twelve here and in writeToParcel;
     * both sides must keep those positions in step.
     */
    public UserModel(Parcel in) {
        id = in.readString();
        alias = in.readString();
        nama = in.readString();
        email = in.readString();
        saldo = in.readString();
        point = in.readString();
        komisi = in.readString();
        downline = in.readString();
        markup = in.readString();
        hutang = in.readInt();
        alamat = in.readString();
        aktif = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(alias);
        parcel.writeString(nama);
        parcel.writeString(email);
        parcel.writeString(saldo);
        parcel.writeString(point);
        parcel.writeString(komisi);
        parcel.writeString(downline);
        parcel.writeString(markup);
        // hutang is written as an int between the string fields, matching where the Parcel
        // constructor reads it.
        parcel.writeInt(hutang);
        parcel.writeString(alamat);
        parcel.writeInt(aktif);
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Returns this, so the new alias can be set inside a chain of calls.
     */
    public UserModel setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public String getAlias() {
        return alias;
    }

    public String getNama() {
        return nama;
    }

    public String getEmail() {
        return email;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getPoint() {
        return point;
    }

    public String getKomisi() {
        return komisi;
    }

    public String getDownline() {
        return downline;
    }

    public String getMarkup() {
        return markup;
    }

    public int getHutang() {
        return hutang;
    }

    public String getAlamat() {
        return alamat;
    }

    /**
     * Only the value 1 counts as active; 0, 2, -1 or any other value returns false.
     */
    public boolean getAktif() {
        try {
            if(aktif == 1) {
                return true;
            }
        }catch (Exception e) {}
        return false;
    }
}
