/*
 * Gson TypeToken subclass keeping the generic type ArrayList<TiketDepositModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.TiketDepositModel;

import java.util.ArrayList;

class GetTiketsResponse$1 extends TypeToken<ArrayList<TiketDepositModel>> {
    public GetTiketsResponse$1() {
    }
}
