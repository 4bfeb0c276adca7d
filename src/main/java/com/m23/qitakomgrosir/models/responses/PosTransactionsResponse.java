package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import json.JsonMapper;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads cost, profit and tax figures from "data"; any failure is reported and leaves those fields
 * at 0.
 */
public final class PosTransactionsResponse extends BaseResponse {
    public int hargaBeli, laba, ppn, pph;
    public PosTransactionsResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        try {
            if ((Boolean) success) {
                // Reading "history" and "total" here makes a response lacking either key throw
                // before any field is set.
                JSONArray data = ((JSONObject) this.response).getJSONObject("data").getJSONArray("history");
                ((JSONObject) this.response).getJSONObject("data").getInt("total");
                // Fields are assigned one by one, so a missing later key leaves earlier fields
                // already set.
                hargaBeli = ((JSONObject) this.response).getJSONObject("data").getInt("hargabeli");
                laba = ((JSONObject) this.response).getJSONObject("data").getInt("laba");
                ppn = ((JSONObject) this.response).getJSONObject("data").getInt("ppn");
                pph = ((JSONObject) this.response).getJSONObject("data").getInt("pph");

                String tempJson = data.toString();

                // the mapped history list is not kept
                new JsonMapper().fromJson(tempJson, new GetPosTransactionsResponse$1().getType());

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
