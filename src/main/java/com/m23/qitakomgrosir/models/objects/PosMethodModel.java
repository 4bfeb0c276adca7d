/*
 * Holds one payment method of the point of sale: an id, an icon resource, a display name and a
 * kind code from the JENIS constants. Some kinds also carry a QR code string and an array of
 * PosRekeningModel entries. Instances pass between Android components as Parcelables, so
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PosMethodModel implements Parcelable {
    public int id, icon, jenis;
    public String nama, qrcode;
    public PosRekeningModel[] rekenings;

    /**
     * Kind codes meant for jenis; nothing in this class checks that jenis holds one of them.
     */
    public static final int JENIS_QRIS = 1, JENIS_TUNAI = 2, JENIS_TRANSFER = 3, JENIS_LAINNYA = 4, JENIS_TAMBAH = 5, JENIS_TOPUP = 6;

    /**
     * The only constructor that sets icon; qrcode and rekenings stay null.
     */
    public PosMethodModel(int id, int icon, String nama, int jenis) {
        this.id = id;
        this.icon = icon;
        this.nama = nama;
        this.jenis = jenis;
    }

    /**
     * icon stays 0, and qrcode and rekenings stay null.
     */
    public PosMethodModel(int id, String nama, int jenis) {
        this.id = id;
        this.nama = nama;
        this.jenis = jenis;
    }
    /**
     * The only constructor that sets qrcode and rekenings; icon stays 0.
     */
    public PosMethodModel(int id, String nama, int jenis,String qrCode, PosRekeningModel[] rekenings) {
        this.id = id;
        this.nama = nama;
        this.jenis = jenis;
        this.qrcode = qrCode;
        this.rekenings = rekenings;
    }


    public static final Creator<PosMethodModel> CREATOR = new Creator<PosMethodModel>() {
        @Override
        public PosMethodModel createFromParcel(Parcel in) {
            return new PosMethodModel(in);
        }

        @Override
        public PosMethodModel[] newArray(int size) {
            return new PosMethodModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getNama() {
        return nama;
    }

    public int getJenis() {
        return jenis;
    }

    public String getQrcode() {
        return qrcode;
    }

    public PosRekeningModel[] getRekenings() {
        return rekenings;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJenis(int jenis) {
        this.jenis = jenis;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRekenings(PosRekeningModel[] rekenings) {
        this.rekenings = rekenings;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A rekenings array that was
     * null when written comes back as null.
     */
    public PosMethodModel(Parcel in) {
        id = in.readInt();
        icon = in.readInt();
        nama = in.readString();
        jenis = in.readInt();
        qrcode = in.readString();
        rekenings = in.createTypedArray(PosRekeningModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(icon);
        parcel.writeString(nama);
        parcel.writeInt(jenis);
        parcel.writeString(qrcode);
        // The flags argument is passed on, so each PosRekeningModel is written with the same
        // flags.
        parcel.writeTypedArray(rekenings,i);
    }


}
