/*
 * Gson TypeToken subclass keeping the generic type ArrayList<RekeningModel> at runtime for parsing
 * JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.RekeningModel;

import java.util.ArrayList;

class GetRekeningsResponse$1 extends TypeToken<ArrayList<RekeningModel>> {
    public GetRekeningsResponse$1() {
    }
}
