/*
 * Reads one of two reply shapes from the body's data object, chosen by type. Type 2 flattens every
 * keyed product array into one list and records whether any keys existed. Any other type copies
 * two plain strings. For every type, the final two lines copy jumlah and items into loaded and
 * categories.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import json.JsonMapper;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class DigiposProductsResponse extends BaseResponse {
    public Object jumlah;
    public Serializable items;
    /** For the product list (type 2): jumlah as the loaded flag, items as the categories. */
    public Object loaded;
    public Serializable categories;
    public DigiposProductsResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
    }

    public DigiposProductsResponse(JSONObject response, Context context, int type) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        switch (type) {
            default:
                // This branch has no success check and no try. A missing data object throws
                // JSONException out of the constructor, while absent keys just leave the fields
                // null.
                if (((JSONObject) body).getJSONObject("data").has("jumlah")) {
                    jumlah = ((JSONObject) body).getJSONObject("data").getString("jumlah");
                }
                if (((JSONObject) body).getJSONObject("data").has("idtiket")) {
                    items = ((JSONObject) body).getJSONObject("data").getString("idtiket");
                }
                break;
            case 2:
                // These are set before the try so that a failed reply, a null data or an exception
                // all end with jumlah false. In those cases items is empty or only partly filled.
                jumlah = false;
                items = new ArrayList();
                try {
                    if ((Boolean) success) {
                        if (!((JSONObject) body).isNull("data")) {
                            JSONObject data = ((JSONObject) body).getJSONObject("data");
                            // This is true when data has at least one key, even if every array
                            // under those keys is empty.
                            jumlah = data.length() > 0;
                            JsonMapper mapper = new JsonMapper();
                            Type typeToken = new GetDigiposProdukResponse$1().getType();
                            Iterator<String> it = data.keys();

                            // Each key's array is mapped with the type token and appended. For
                            // example, {"a":[p1,p2],"b":[p3]} yields three products, in the order
                            // keys() returns.
                            while (it.hasNext()) {
                                Object next = it.next();
                                ArrayList products = (ArrayList) mapper.mapTyped(data.getJSONArray((String) next).toString(), typeToken);
                                ((ArrayList) items).addAll(products);
                            }
                        }
                    }
                } catch (Exception e) {
                    jumlah = false;
                }
                break;
        }
        this.loaded = jumlah;
        this.categories = items;
    }
}
