/*
 * Gson TypeToken subclass that keeps ArrayList<SimpleProdukModel> at runtime so a JSON array
 * parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;

import java.util.ArrayList;

class GetSimpleProdukResponse$1 extends TypeToken<ArrayList<SimpleProdukModel>> {
    public GetSimpleProdukResponse$1() {
    }
}
