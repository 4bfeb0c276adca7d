package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A cashier bank account (list type 15, getPOSRekenings): the same row as PosRekeningModel, under the name the list parser (ListDataResponse) uses.
 */
public class PaymentRekeningModel extends PosRekeningModel {
    public PaymentRekeningModel(Parcel in) {
        super(in);
    }
}
