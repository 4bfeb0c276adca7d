/*
 * Gson TypeToken subclass that keeps ArrayList<ResellerNomorTujuanModel> at runtime so a JSON
 * array parses into it.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;

import java.util.ArrayList;

class GetResellerNomorTujuanResponse$1 extends TypeToken<ArrayList<ResellerNomorTujuanModel>> {
    public GetResellerNomorTujuanResponse$1() {
    }
}
