/*
 * Parses one of two reply shapes chosen by type and keeps the type for getMessage. Type 1 reads a
 * transaction result: id, message, status, an optional balance, and a nested product and operator.
 * Every other type reads auth values, a registered flag, an optional user, or a retry count on
 * failure. payload and detail hold different kinds of value per branch, so readers must cast by
 * responseType.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;
import android.os.Parcelable;

import api.BaseResponse;
import app.crash.CrashReporter;
import json.JsonMapper;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.UserModel;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionResponse extends BaseResponse {
    public final int responseType;
    public Object payload;
    public Parcelable detail;
    public String idTrx, saldo;
    public int status;

    public TransactionResponse(JSONObject response, Context context, int type) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        responseType = type;
        switch (type) {
            default:
                if ((Boolean) success) {
                    JSONObject data = ((JSONObject) body).getJSONObject("data");
                    // hp, auth, authkey and registered are read outside any try, so a missing key
                    // throws JSONException out of the constructor.
                    data.getString("hp");
                    idTrx = data.getString("auth");
                    saldo = data.getString("authkey");
                    payload = data.getBoolean("registered");
                    if (data.has("user")) {
                        try {
                            detail = (UserModel) new JsonMapper().mapObject(UserModel.class, data.getJSONObject("user").toString());
                        } catch (Exception e) {
                            CrashReporter.getInstance().report(e);
                        }
                    }
                } else {
                    try {
                        // On a failed reply, status takes data.try, falling back to 0 when that
                        // value is absent or unreadable.
                        status = ((JSONObject) body).getJSONObject("data").getInt("try");
                    } catch (Exception e) {
                        status = 0;
                    }
                }
                break;
            case 1:
                // data is read before the success check, so in type 1 a reply without data throws
                // even when it failed.
                JSONObject data = ((JSONObject) body).getJSONObject("data");
                saldo = "";
                if ((Boolean) success) {
                    idTrx = data.has("idtrx") ? data.getString("idtrx") : "";
                    message = data.getString("pesan");
                    status = data.getInt("status");
                    if (data.has("saldo")) {
                        // An int balance such as 25000 is stored as the string "25000". Without
                        // saldo, the value stays empty.
                        saldo = String.valueOf(data.getInt("saldo"));
                    }
                    if (data.has("data")) {
                        try {
                            JsonMapper mapper = new JsonMapper();
                            // If operator fails to map after produk succeeded, payload stays set
                            // and detail stays null.
                            payload = (ProductModel) mapper.mapObject(ProductModel.class, data.getJSONObject("data").getJSONObject("produk").toString());
                            detail = (OperatorModel) mapper.mapObject(OperatorModel.class, data.getJSONObject("data").getJSONObject("operator").toString());
                        } catch (Exception e) {
                            CrashReporter.getInstance().report(e);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public String getMessage() {
        // Type 0 yields null. Any other type, including a value such as 2 that the constructor
        // handles in its default branch, falls back to the base message.
        switch (responseType) {
            case 0:
                return null;
            default:
                return super.getMessage();
        }
    }
}
