package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A downline of getDownline (list type 2): the same row as UserModel, under the name the list parser (ListDataResponse) uses.
 */
public class DownlineModel extends UserModel {
    public DownlineModel(Parcel in) {
        super(in);
    }
}
