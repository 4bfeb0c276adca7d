/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HistoryTransferModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryTransferModel;

import java.util.ArrayList;

class GetTransferHistoryResponse$1 extends TypeToken<ArrayList<HistoryTransferModel>> {
    GetTransferHistoryResponse$1() {
    }
}
