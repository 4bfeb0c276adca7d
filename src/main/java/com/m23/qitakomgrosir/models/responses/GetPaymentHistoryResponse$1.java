/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HistoryPaymentModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryPaymentModel;

import java.util.ArrayList;

class GetPaymentHistoryResponse$1 extends TypeToken<ArrayList<HistoryPaymentModel>> {
    GetPaymentHistoryResponse$1() {
    }
}
