/*
 * Gson TypeToken subclass keeping the generic type ArrayList<ProvinsiModel> at runtime for parsing
 * JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.ProvinsiModel;

import java.util.ArrayList;

class GetProvinsiResponse$1 extends TypeToken<ArrayList<ProvinsiModel>> {
    public GetProvinsiResponse$1() {
    }
}
