/*
 * Reads purchase cost, profit and two tax amounts from the data object of a successful reply into
 * int fields. Errors are reported to CrashReporter, not thrown.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import app.crash.CrashReporter;
import json.JsonMapper;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PosTransactionsResponse extends BaseResponse {
    public int hargaBeli, laba, ppn, pph;
    public PosTransactionsResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        try {
            if ((Boolean) success) {
                JSONArray data = ((JSONObject) body).getJSONObject("data").getJSONArray("history");
                ((JSONObject) body).getJSONObject("data").getInt("total");
                // The fields are set in order. If ppn is missing, hargaBeli and laba keep their
                // values while ppn and pph stay 0.
                hargaBeli = ((JSONObject) body).getJSONObject("data").getInt("hargabeli");
                laba = ((JSONObject) body).getJSONObject("data").getInt("laba");
                ppn = ((JSONObject) body).getJSONObject("data").getInt("ppn");
                pph = ((JSONObject) body).getJSONObject("data").getInt("pph");

                String tempJson = data.toString();

                // the mapped history list is not kept
                new JsonMapper().fromJson(tempJson, new GetPosTransactionsResponse$1().getType());

            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
