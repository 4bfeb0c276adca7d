/*
 * Gson TypeToken subclass keeping the generic type ArrayList<PosMethodModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;

import java.util.ArrayList;

class GetPosMethodResponse$1 extends TypeToken<ArrayList<PosMethodModel>> {
    public GetPosMethodResponse$1() {
    }
}
