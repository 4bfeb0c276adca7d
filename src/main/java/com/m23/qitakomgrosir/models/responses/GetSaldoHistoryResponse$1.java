/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HistorySaldoModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistorySaldoModel;

import java.util.ArrayList;

class GetSaldoHistoryResponse$1 extends TypeToken<ArrayList<HistorySaldoModel>> {
    GetSaldoHistoryResponse$1() {
    }
}
