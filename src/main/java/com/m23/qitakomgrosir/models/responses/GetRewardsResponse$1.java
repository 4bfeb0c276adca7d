/*
 * Gson TypeToken subclass keeping the generic type ArrayList<HadiahModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.HadiahModel;

import java.util.ArrayList;

class GetRewardsResponse$1 extends TypeToken<ArrayList<HadiahModel>> {
    public GetRewardsResponse$1() {
    }
}
