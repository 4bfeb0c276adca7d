/*
 * Keeps a saved destination number with its id and name, and makes it Parcelable. writeToParcel
 * writes id, nama and nomor as three strings, and CREATOR passes three reads straight into the
 * constructor.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A destination number the reseller saved under a name, read from JSON.
 */
public class ResellerNomorTujuanModel implements Parcelable {
    private String id;
    private String nama;
    private String nomor;

    public ResellerNomorTujuanModel(String id, String nama, String nomor) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }

    /** Handed on as a Parcelable, as the delete confirmation (DialogClickListener) takes it. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(nama);
        parcel.writeString(nomor);
    }

    public static final Creator<ResellerNomorTujuanModel> CREATOR = new Creator<ResellerNomorTujuanModel>() {
        @Override
        public ResellerNomorTujuanModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill id, nama and nomor
            // in the order writeToParcel wrote them; reordering the constructor parameters would
            // mix them up.
            return new ResellerNomorTujuanModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ResellerNomorTujuanModel[] newArray(int size) {
            return new ResellerNomorTujuanModel[size];
        }
    };
}
