/*
 * Gson TypeToken subclass keeping the generic type ArrayList<DeviceLoginModel> at runtime for
 * parsing JSON arrays.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.DeviceLoginModel;

import java.util.ArrayList;

class GetLoginsResponse$1 extends TypeToken<ArrayList<DeviceLoginModel>> {
    public GetLoginsResponse$1() {
    }
}
