/*
 * Gson TypeToken subclass that keeps ArrayList<SidompulProdukModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;

import java.util.ArrayList;

class GetSidompulProdukResponse$1 extends TypeToken<ArrayList<SidompulProdukModel>> {
    public GetSidompulProdukResponse$1() {
    }
}
