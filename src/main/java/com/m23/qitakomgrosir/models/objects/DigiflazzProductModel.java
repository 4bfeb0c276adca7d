package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

import com.m23.qitakomgrosir.models.objects.omni.OmniProdukKategoriModel;

/**
 * A tab of the Omni product list (list type 9, the getOmniProduk reply): a category and its
 * products, under the name the list parser (ListDataResponse) uses.
 */
public class DigiflazzProductModel extends OmniProdukKategoriModel {
    public DigiflazzProductModel(Parcel in) {
        super(in);
    }
}
