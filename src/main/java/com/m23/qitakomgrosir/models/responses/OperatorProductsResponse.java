/*
 * Builds product or wording lists from a reply's data array. The three-argument constructor takes
 * the caller's operators, calls emptyProduct on each, then adds every product row to each operator
 * whose id equals the row's operator field. The two-argument constructor collects each row's
 * wording string. Only the second one catches and reports errors.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import api.BaseResponse;
import app.crash.CrashReporter;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OperatorProductsResponse extends BaseResponse {
    public ArrayList items = new ArrayList();
    public OperatorProductsResponse(JSONObject response, Context context, ArrayList items) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        if ((Boolean) success) {
            JSONArray data = ((JSONObject) body).getJSONArray("data");
            // items becomes the caller's own list, so the operators passed in are changed in
            // place. When success is false, items stays the fresh empty list instead.
            this.items = items;

            for (int i = 0; i < this.items.size(); i++) {
                ((OperatorModel) this.items.get(i)).emptyProduct();
            }

            for (int i = 0; i < data.length(); i++) {
                JSONObject temp = data.getJSONObject(i);

                for (int j = 0; j < this.items.size(); j++) {
                    // A row whose operator matches no id is dropped. promo defaults to false and
                    // the promo price defaults to harga, so harga 10000 with no hargapromo gives a
                    // promo price of 10000.
                    if (((OperatorModel) this.items.get(j)).getOperatorid().equals(temp.getString("operator"))) {
                        ((OperatorModel) this.items.get(j)).addProduct(new ProductModel(temp.getString("kodeproduk"), temp.getString("nama"), temp.getString("deskripsi"), temp.getInt("harga"), temp.getInt("poin"), temp.getBoolean("gangguan"), temp.getBoolean("kosong"), temp.has("promo") ? temp.getBoolean("promo") : false, temp.has("hargapromo") ? temp.getInt("hargapromo") : temp.getInt("harga"), 1).setOperatorid(((OperatorModel) this.items.get(j)).getOperatorid()));
                    }
                }
            }
        }
    }

    public OperatorProductsResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        try {
            if ((Boolean) success) {
                // A null data leaves items empty. An exception midway is reported, and the strings
                // added before it are kept.
                if (!((JSONObject) body).isNull("data")) {
                    JSONArray data = ((JSONObject) body).getJSONArray("data");

                    for (int i = 0; i < data.length(); i++) {
                        items.add(data.getJSONObject(i).getString("wording"));
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
