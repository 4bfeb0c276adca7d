package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A deposit ticket of getTikets (list type 24): the same row as TiketDepositModel, under the name the list parser (ListDataResponse) uses.
 */
public class TiketModel extends TiketDepositModel {
    public TiketModel(Parcel in) {
        super(in);
    }
}
