/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<HistoryRekapTransaksiModel> at
 * runtime so a JSON array parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryRekapTransaksiModel;

import java.util.ArrayList;

class GetRekapTransaksiHistoryResponse$1 extends TypeToken<ArrayList<HistoryRekapTransaksiModel>> {
    GetRekapTransaksiHistoryResponse$1() {
    }
}
