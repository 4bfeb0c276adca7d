/*
 * Gson TypeToken subclass keeping the generic type ArrayList<KategoriModel> at runtime for parsing
 * JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.KategoriModel;

import java.util.ArrayList;

class GetKategoriResponse$1 extends TypeToken<ArrayList<KategoriModel>> {
    public GetKategoriResponse$1() {
    }
}
