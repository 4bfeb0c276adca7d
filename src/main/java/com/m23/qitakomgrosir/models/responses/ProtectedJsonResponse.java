/*
 * Final BaseResponse subclass that passes the JSON object and context to the base constructor and
 * adds one public payload string field.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtectedJsonResponse extends BaseResponse {

	public String payload;

	public ProtectedJsonResponse(JSONObject jsonObject, Context context) throws IOException, GeneralSecurityException, JSONException {
		super(jsonObject, context);
	}
}
