/*
 * Gson TypeToken subclass keeping the generic type ArrayList<RitaProdukModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;

import java.util.ArrayList;

class GetRitaProdukResponse$1 extends TypeToken<ArrayList<RitaProdukModel>> {
    public GetRitaProdukResponse$1() {
    }
}
