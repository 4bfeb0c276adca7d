package com.m23.qitakomgrosir.models.objects;

import json.JsonField;

import java.util.ArrayList;

/**
 * A POS product category with the products in it, read from JSON (getPOSProducts lists the
 * categories with their products, getPOSCategories the categories alone). The category spinner
 * shows toString(), i.e. the name.
 */
public class PosKategoriModel {
    @JsonField("id")
    private String id;
    @JsonField("nama")
    private String name;
    @JsonField("products")
    private ArrayList<PosProdukModel> products;

    public PosKategoriModel(String id, String name, ArrayList<PosProdukModel> products) {
        this.id = id;
        this.name = name;
        this.products = products;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PosProdukModel> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    @Override
    public String toString() {
        return name;
    }
}
