package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to createResellerEDC (the EDC merchant registration): a plain reply, read for its success
 * flag and message only.
 */
public final class EdcResponse extends PlainJsonResponse {
    public EdcResponse(JSONObject jsonObject, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(jsonObject, context);
    }
}
