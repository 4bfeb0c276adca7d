package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A collective number list (list types 6 and 26): the same row as KolektifListModel, under the name the list parser (ListDataResponse) uses.
 */
public class KolektifModel extends KolektifListModel {
    public KolektifModel(Parcel in) {
        super(in);
    }
}
