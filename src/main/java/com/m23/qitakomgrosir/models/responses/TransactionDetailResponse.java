/*
 * Maps the data object of a successful reply into one HistoryTransaksiModel. Type 1 runs exactly
 * the steps of the default branch, so type does not change the result.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import app.crash.CrashReporter;
import json.JsonMapper;

import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionDetailResponse extends BaseResponse {
    public HistoryTransaksiModel transaction;
    public TransactionDetailResponse(JSONObject response, Context context, int type) throws IOException, GeneralSecurityException, JSONException {
        // Exceptions from the base constructor happen before the switch and are not caught here.
        super(response, context);
        switch (type) {
            default:
                try {
                    if ((Boolean) success) {
                        JSONObject data = ((JSONObject) body).getJSONObject("data");
                        // A failed reply leaves transaction null. A mapping error is reported and
                        // also leaves it null, because the assignment never runs, so callers must
                        // check for null.
                        transaction = (HistoryTransaksiModel) new JsonMapper().mapObject(HistoryTransaksiModel.class, data.toString());
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
                break;
            case 1:
                try {
                    if ((Boolean) success) {
                        JSONObject data = ((JSONObject) body).getJSONObject("data");
                        transaction = (HistoryTransaksiModel) new JsonMapper().mapObject(HistoryTransaksiModel.class, data.toString());
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
                break;
        }
    }
}
