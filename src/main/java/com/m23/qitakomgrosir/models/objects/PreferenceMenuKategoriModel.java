/*
 * Groups a category name with its list of PreferenceMenuModel entries and carries both through a
 * Parcel: the name first, then the list item by item. PreferenceMenuModel.getSection turns the
 * name into a header and the menus into the rows below it.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreferenceMenuKategoriModel implements Parcelable {
    private String nama;
    private ArrayList<PreferenceMenuModel> menus;

    public PreferenceMenuKategoriModel(String nama, ArrayList<PreferenceMenuModel> menus) {
        this.nama = nama;
        this.menus = menus;
    }

    /**
     * The menus are rebuilt with PreferenceMenuModel.CREATOR, so each entry comes back without its
     * icon.
     */
    public PreferenceMenuKategoriModel(Parcel in) {
        nama = in.readString();
        menus = in.createTypedArrayList(PreferenceMenuModel.CREATOR);
    }

    public static final Creator<PreferenceMenuKategoriModel> CREATOR = new Creator<PreferenceMenuKategoriModel>() {
        @Override
        public PreferenceMenuKategoriModel createFromParcel(Parcel in) {
            return new PreferenceMenuKategoriModel(in);
        }

        @Override
        public PreferenceMenuKategoriModel[] newArray(int size) {
            return new PreferenceMenuKategoriModel[size];
        }
    };

    public String getNama() {
        return nama;
    }

    public ArrayList<PreferenceMenuModel> getMenus() {
        return menus;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setMenus(ArrayList<PreferenceMenuModel> menus) {
        this.menus = menus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nama);
        parcel.writeTypedList(menus);
    }
}
