/*
 * Gson TypeToken subclass that keeps ArrayList<HistoryTransaksiModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;

import java.util.ArrayList;

class GetTransaksiHistoryResponse$1 extends TypeToken<ArrayList<HistoryTransaksiModel>> {
    GetTransaksiHistoryResponse$1() {
    }
}
