/*
 * Gson TypeToken subclass keeping the generic type ArrayList<InboxModel> at runtime for JSON
 * parsing.
 */
package com.m23.qitakomgrosir.models.responses;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.InboxModel;

import java.util.ArrayList;

class GetInboxResponse$1 extends TypeToken<ArrayList<InboxModel>> {
    public GetInboxResponse$1() {
    }
}
