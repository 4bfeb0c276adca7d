/*
 * Gson TypeToken subclass that keeps ArrayList<PosTransactionModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;

import java.util.ArrayList;

class GetPosTransactionsResponse$1 extends TypeToken<ArrayList<PosTransactionModel>> {
    public GetPosTransactionsResponse$1() {
    }
}
