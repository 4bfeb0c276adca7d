package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A product of the product list (list type 9): the same row as ProductModel, under the name the list parser (ListDataResponse) uses.
 */
public class DigiflazzProductModel extends ProductModel {
    public DigiflazzProductModel(Parcel in) {
        super(in);
    }
}
