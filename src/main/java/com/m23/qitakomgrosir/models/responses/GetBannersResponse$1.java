/*
 * Gson TypeToken subclass keeping the generic type ArrayList<BannerModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.BannerModel;

import java.util.ArrayList;

class GetBannersResponse$1 extends TypeToken<ArrayList<BannerModel>> {
    public GetBannersResponse$1() {
    }
}
