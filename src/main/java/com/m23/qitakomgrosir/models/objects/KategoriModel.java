/*
 * Holds a titled group of menu entries with an order value and a max_menu value, all four fields
 * keyed with @JsonField. Its menus list is parceled through KategoriMenuModel's own parcel code,
 * so each entry's whole subs tree travels with the group.
 */
package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KategoriModel implements Parcelable {
    @JsonField(value = "title")
    private String title;

    @JsonField(value = "menu")
    private ArrayList<KategoriMenuModel> menus;

    @JsonField(value = "order")
    private int order;


    @JsonField("max_menu")
    private int max_menu;

    public KategoriModel(String title, ArrayList<KategoriMenuModel> menus, int order, int max_menu) {
        this.title = title;
        this.menus = menus;
        this.order = order;
        this.max_menu = max_menu;
    }

    public int getMax_menu() {
        return max_menu;
    }

    public ArrayList<KategoriMenuModel> getMenus() {
        return menus;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        // Each menu entry writes itself in turn, children included; the reader below must keep
        // title, menus, order, max_menu in this same order.
        parcel.writeTypedList(menus);
        parcel.writeInt(order);
        parcel.writeInt(max_menu);
    }

    public KategoriModel(Parcel in) {
        title = in.readString();
        // A null menus list written above comes back as null, not as an empty list.
        menus = in.createTypedArrayList(KategoriMenuModel.CREATOR);
        order = in.readInt();
        max_menu = in.readInt();
    }

    public static final Creator<KategoriModel> CREATOR = new Creator<KategoriModel>() {
        @Override
        public KategoriModel createFromParcel(Parcel in) {
            return new KategoriModel(in);
        }

        @Override
        public KategoriModel[] newArray(int size) {
            return new KategoriModel[size];
        }
    };
}
