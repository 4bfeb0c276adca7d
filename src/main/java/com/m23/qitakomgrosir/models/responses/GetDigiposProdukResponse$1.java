/*
 * Gson TypeToken subclass that keeps ArrayList<DigiposProdukKategoriModel> at runtime so a JSON
 * array parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukKategoriModel;

import java.util.ArrayList;

class GetDigiposProdukResponse$1 extends TypeToken<ArrayList<DigiposProdukKategoriModel>> {
    public GetDigiposProdukResponse$1() {
    }
}
