/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HistoryRedeemModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HistoryRedeemModel;

import java.util.ArrayList;

class GetRedeemsResponse$1 extends TypeToken<ArrayList<HistoryRedeemModel>> {
    GetRedeemsResponse$1() {
    }
}
