/*
 * Gson TypeToken subclass keeping the generic type ArrayList<PosRekeningModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;

import java.util.ArrayList;

class GetPosRekeningResponse$1 extends TypeToken<ArrayList<PosRekeningModel>> {

    public GetPosRekeningResponse$1() {
    }
}
