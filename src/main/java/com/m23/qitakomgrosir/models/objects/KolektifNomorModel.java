package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A number of a collective list (list types 5 and 25): the same row as KolektifListNomorModel, under the name the list parser (ListDataResponse) uses.
 */
public class KolektifNomorModel extends KolektifListNomorModel {
    public KolektifNomorModel(Parcel in) {
        super(in);
    }
}
