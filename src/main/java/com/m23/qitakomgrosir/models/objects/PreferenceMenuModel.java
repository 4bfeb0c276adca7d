/*
 * Describes one menu entry: an id, a title, a subtitle and a Drawable icon. Only the three strings
 * pass through a Parcel. getSection flattens a list of categories into ListItem rows, with one
 * header per category followed by that category's entries.
 */
package com.m23.qitakomgrosir.models.objects;

import sections.ListItem;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreferenceMenuModel implements Parcelable {
    private String nama, id, subtitle;
    /**
     * The icon is not parceled, so an instance rebuilt from a Parcel has a null icon until setIcon
     * is called.
     */
    private Drawable icon;

    public PreferenceMenuModel(String id, String nama, Drawable icon, String subtitle) {
        this.id = id;
        this.nama = nama;
        this.icon = icon;
        this.subtitle = subtitle;
    }


    /**
     * Reads id, nama and subtitle in the order writeToParcel writes them.
     */
    public PreferenceMenuModel(Parcel in) {
        id = in.readString();
        nama = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<PreferenceMenuModel> CREATOR = new Creator<PreferenceMenuModel>() {
        @Override
        public PreferenceMenuModel createFromParcel(Parcel in) {
            return new PreferenceMenuModel(in);
        }

        @Override
        public PreferenceMenuModel[] newArray(int size) {
            return new PreferenceMenuModel[size];
        }
    };

    public Drawable getIcon() {
        return icon;
    }

    public String getNama() {
        return nama;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(nama);
        parcel.writeString(subtitle);
    }

    /**
     * Example: category X with two menus and category Y with one give five rows: header X, two
     * entries, header Y, one entry. A category with an empty menus list still gets its header row.
     * The menus list of each category must not be null, because the inner loop iterates over it.
     */
    public static ArrayList<ListItem> getSection(ArrayList<PreferenceMenuKategoriModel> items) {
        ArrayList<ListItem> listData = new ArrayList<>();


        for (PreferenceMenuKategoriModel secs : items) {
            listData.add(new ListItem(secs.getNama()));
            for (PreferenceMenuModel pref : secs.getMenus())
                listData.add(new ListItem(pref));

        }


        return listData;
    }

}
