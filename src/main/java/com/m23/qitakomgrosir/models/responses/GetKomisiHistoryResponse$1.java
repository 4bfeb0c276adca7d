/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HistoryKomisiModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryKomisiModel;

import java.util.ArrayList;

class GetKomisiHistoryResponse$1 extends TypeToken<ArrayList<HistoryKomisiModel>> {
    GetKomisiHistoryResponse$1() {
    }
}
