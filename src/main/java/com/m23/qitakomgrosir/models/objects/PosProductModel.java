package com.m23.qitakomgrosir.models.objects;

import java.util.ArrayList;

/**
 * A cashier category with its products, of getPOSProducts (list type 14): the same row as PosKategoriModel, under the name the list parser (ListDataResponse) uses.
 */
public class PosProductModel extends PosKategoriModel {
    public PosProductModel(String id, String name, ArrayList<PosProdukModel> products) {
        super(id, name, products);
    }
}
