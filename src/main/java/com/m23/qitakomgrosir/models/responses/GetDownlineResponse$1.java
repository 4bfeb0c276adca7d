/*
 * Gson TypeToken subclass keeping the generic type ArrayList<UserModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.UserModel;

import java.util.ArrayList;

class GetDownlineResponse$1 extends TypeToken<ArrayList<UserModel>> {
    public GetDownlineResponse$1() {
    }
}
