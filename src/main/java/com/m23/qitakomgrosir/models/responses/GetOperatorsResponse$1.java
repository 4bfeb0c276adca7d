/*
 * Gson TypeToken subclass keeping the generic type ArrayList<OperatorModel> at runtime for parsing
 * JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;

class GetOperatorsResponse$1 extends TypeToken<ArrayList<OperatorModel>> {
    public GetOperatorsResponse$1() {
    }
}
