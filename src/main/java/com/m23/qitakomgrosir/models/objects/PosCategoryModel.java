package com.m23.qitakomgrosir.models.objects;

import java.util.ArrayList;

/**
 * A cashier category of getPOSCategories (list type 12): the same row as PosKategoriModel, under the name the list parser (ListDataResponse) uses.
 */
public class PosCategoryModel extends PosKategoriModel {
    public PosCategoryModel(String id, String name, ArrayList<PosProdukModel> products) {
        super(id, name, products);
    }
}
