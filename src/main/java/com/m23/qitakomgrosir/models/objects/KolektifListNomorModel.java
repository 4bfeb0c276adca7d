/*
 * Holds one selectable entry with id, nama and nomor plus a checked flag, and parcels all four so
 * the selection state survives being passed between Android components.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class KolektifListNomorModel implements Parcelable {
    private String id;
    private String nama;
    private String nomor;
    /**
     * Starts unchecked; only the four-argument constructor, setChecked or a parcel can make it
     * true.
     */
    private boolean checked = false;

    public KolektifListNomorModel(String id, String nama, String nomor) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
    }

    public KolektifListNomorModel(String id, String nama, String nomor, boolean checked) {
        this.id = id;
        this.nama = nama;
        this.nomor = nomor;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public KolektifListNomorModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getNama() {
        return nama;
    }

    public KolektifListNomorModel setNama(String nama) {
        this.nama = nama;
        return this;
    }

    public String getNomor() {
        return nomor;
    }

    public KolektifListNomorModel setNomor(String nomor) {
        this.nomor = nomor;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns this so a toggle can be chained with other setters.
     */
    public KolektifListNomorModel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(nama);
        parcel.writeString(nomor);
        // Written as one byte, 1 or 0, and read back as true for any nonzero byte; it must stay
        // last to match the reader.
        parcel.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Reads the fields in write order: id, nama, nomor, then checked.
     */
    public KolektifListNomorModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        nomor = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Creator<KolektifListNomorModel> CREATOR = new Creator<KolektifListNomorModel>() {
        @Override
        public KolektifListNomorModel createFromParcel(Parcel in) {
            return new KolektifListNomorModel(in);
        }

        @Override
        public KolektifListNomorModel[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new KolektifListNomorModel[size];
        }
    };
}
