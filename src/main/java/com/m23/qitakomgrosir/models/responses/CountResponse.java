/*
 * Holds a reply that is parsed entirely by the BaseResponse constructor, plus a public count that
 * stays 0 unless a caller assigns it.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountResponse extends BaseResponse {
    public int count;
    public CountResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
    }
}
