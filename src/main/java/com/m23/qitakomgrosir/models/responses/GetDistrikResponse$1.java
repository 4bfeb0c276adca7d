/*
 * Gson TypeToken subclass keeping the generic type ArrayList<DistrikModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.DistrikModel;

import java.util.ArrayList;

class GetDistrikResponse$1 extends TypeToken<ArrayList<DistrikModel>> {
    public GetDistrikResponse$1() {
    }
}
