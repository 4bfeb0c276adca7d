/*
 * Holds one reward entry as six Strings that the constructor sets and the getters read, with no
 * setters. It is Parcelable so it can pass between Android components. The constructor arguments,
 * writeToParcel and the Parcel constructor all use the same order: id, nomor, jumlahpoin, nama,
 * imgurl, jenishadiah.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class HadiahModel implements Parcelable
{
    @JsonField("idhadiahpoin")
    private String id;
    private String nomor;
    /**
     * jumlahpoin is a String, so comparing or adding point amounts needs a parse first, and
     * sorting on it sorts text rather than value.
     */
    private String jumlahpoin;
    @JsonField("hadiah")
    private String nama;
    private String imgurl;
    private String jenishadiah;

    public HadiahModel(String id, String nomor, String jumlahpoin, String nama, String imgurl, String jenishadiah)
    {
        this.id = id;
        this.nomor = nomor;
        this.jumlahpoin = jumlahpoin;
        this.nama = nama;
        this.imgurl = imgurl;
        this.jenishadiah = jenishadiah;
    }

    public String getId()
    {
        return id;
    }

    public String getNomor()
    {
        return nomor;
    }

    public String getJumlahpoin()
    {
        return jumlahpoin;
    }

    public String getNama()
    {
        return nama;
    }

    public String getImgurl()
    {
        return imgurl;
    }

    public String getJenishadiah()
    {
        return jenishadiah;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the reads in the Parcel constructor, or values shift into the
        // wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.nomor);
        dest.writeString(this.jumlahpoin);
        dest.writeString(this.nama);
        dest.writeString(this.imgurl);
        dest.writeString(this.jenishadiah);
    }

    public HadiahModel(Parcel p)
    {
        this.id = p.readString();
        this.nomor = p.readString();
        this.jumlahpoin = p.readString();
        this.nama = p.readString();
        this.imgurl = p.readString();
        this.jenishadiah = p.readString();
    }

    public static final Creator<HadiahModel> CREATOR = new Creator<HadiahModel>()
    {

        @Override public HadiahModel createFromParcel(Parcel p)
        {
            return new HadiahModel(p);
        }

        @Override public HadiahModel[] newArray(int size)
        {
            return new HadiahModel[size];
        }
    };
}
