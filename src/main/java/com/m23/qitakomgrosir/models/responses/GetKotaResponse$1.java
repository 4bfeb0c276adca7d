/*
 * Gson TypeToken subclass keeping the generic type ArrayList<KotaModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.KotaModel;

import java.util.ArrayList;

class GetKotaResponse$1 extends TypeToken<ArrayList<KotaModel>> {
    public GetKotaResponse$1() {
    }
}
