/*
 * Gson TypeToken subclass keeping the generic type ArrayList<ProductModel> at runtime for parsing
 * JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import java.util.ArrayList;

class GetProdukByOperatorResponse$1 extends TypeToken<ArrayList<ProductModel>> {
    public GetProdukByOperatorResponse$1() {
    }
}
