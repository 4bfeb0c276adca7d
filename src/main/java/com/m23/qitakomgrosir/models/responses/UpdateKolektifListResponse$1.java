/*
 * Gson TypeToken subclass keeping the generic type ArrayList<KolektifListModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;

import java.util.ArrayList;

class UpdateKolektifListResponse$1 extends TypeToken<ArrayList<KolektifListModel>> {
    public UpdateKolektifListResponse$1() {
    }
}
