/*
 * Gson TypeToken subclass that keeps ArrayList<KolektifListNomorModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;

import java.util.ArrayList;

class GetKolektifListNomorResponse$1 extends TypeToken<ArrayList<KolektifListNomorModel>> {
    public GetKolektifListNomorResponse$1() {
    }
}
