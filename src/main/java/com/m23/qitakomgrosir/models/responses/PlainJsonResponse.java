/*
 * Response type that adds nothing to BaseResponse, passing the JSON object and context straight to
 * the base constructor, whose exceptions propagate.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public class PlainJsonResponse extends BaseResponse {
	public PlainJsonResponse(JSONObject jsonObject, Context context) throws IOException, GeneralSecurityException, JSONException {
		super(jsonObject, context);
	}
}
