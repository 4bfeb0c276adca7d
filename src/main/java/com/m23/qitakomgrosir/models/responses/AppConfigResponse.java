/*
 * Pulls theme colours and app-update details out of a server reply after BaseResponse has parsed
 * it. Both constructors read the same fields from the body's data object and differ only in how
 * the base is set up. Failures inside the try are reported to CrashReporter instead of being
 * thrown.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import app.crash.CrashReporter;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfigResponse extends BaseResponse {
    /**
     * The three update fields start as empty strings, so they are non-null even when success is
     * false. The two colours stay null in that case.
     */
    public String primaryColor, secondaryColor, jenisUpdate = "", versiUpdate = "", linkUpdate = "";

    public AppConfigResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        try {
            if ((Boolean) success) {
                JSONObject data = ((JSONObject) body).getJSONObject("data");
                // Keeps the first seven characters, so "#FF5722CC" becomes "#FF5722". A shorter
                // string throws, and the catch then leaves this field and the later ones unset.
                primaryColor = data.getString("primarycolor").substring(0, 7);
                secondaryColor = data.getString("secondarycolor").substring(0, 7);
                jenisUpdate = data.optString("jenis_update", "");

                versiUpdate = data.optString("versi_update", "");
                linkUpdate = data.optString("link_update", "");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public AppConfigResponse(JSONObject response, Context context, int type) throws IOException, GeneralSecurityException, JSONException {
        super(2);
        // statusCode is preset to 503 before parse reads the reply.
        statusCode = 503;
        parse(response, context);
        try {
            if ((Boolean) success) {
                JSONObject data = ((JSONObject) body).getJSONObject("data");
                primaryColor = data.getString("primarycolor").substring(0, 7);
                secondaryColor = data.getString("secondarycolor").substring(0, 7);
                jenisUpdate = data.optString("jenis_update", "");

                versiUpdate = data.optString("versi_update", "");
                linkUpdate = data.optString("link_update", "");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
