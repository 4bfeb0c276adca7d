/*
 * Gson TypeToken subclass keeping the generic type ArrayList<PosKategoriModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;

import java.util.ArrayList;

class GetPosKategoriResponse$1 extends TypeToken<ArrayList<PosKategoriModel>> {
    public GetPosKategoriResponse$1() {
    }
}
