/*
 * Gson TypeToken subclass that keeps ArrayList<OmniProdukKategoriModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.omni.OmniProdukKategoriModel;

import java.util.ArrayList;

class GetOmniProdukResponse$1 extends TypeToken<ArrayList<OmniProdukKategoriModel>> {
    public GetOmniProdukResponse$1() {
    }
}
