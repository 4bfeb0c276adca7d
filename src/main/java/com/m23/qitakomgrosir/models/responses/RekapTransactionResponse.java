/*
 * Maps a successful reply's transaction array into items, using the array class the caller passes.
 * For the detailed recap it also reads the profit, sales and purchase sums and totals the count
 * and price over the rows. detailed picks the data key and is stored in rekap. isRekap only
 * matters for plain history, where it pulls total. Errors are reported and logged, not thrown.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;
import android.util.Log;

import api.BaseResponse;
import app.crash.CrashReporter;
import json.JsonMapper;

import com.m23.qitakomgrosir.models.objects.HistoryRekapTransaksiModel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RekapTransactionResponse extends BaseResponse {
    public int laba, hargaJual, hargaBeli, total, totalHarga, totalJumlah;
    /** The recap legend's three sums (profit, sales, purchases) as the recap screen reads them. */
    public int firstTotal, secondTotal, thirdTotal;

    public ArrayList items = new ArrayList();
    public boolean rekap;
    public RekapTransactionResponse(Class type, JSONObject response, boolean isRekap, boolean detailed, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
        try {
            if ((Boolean) success) {
                rekap = detailed;
                JSONArray data = ((JSONObject) body).getJSONObject("data").getJSONArray(detailed ? "rekap" : "history");
                if (!detailed && isRekap) {
                    total = ((JSONObject) body).getJSONObject("data").getInt("total");
                }
                String tempJson = data.toString();
                // type must be an array class because the result is cast to Object[]. In detailed
                // mode its elements must also be HistoryRekapTransaksiModel for the loop below.
                // Arrays.asList returns a fixed-size list, so it is copied into a growable
                // ArrayList.
                List listRekap = Arrays.asList((Object[]) new JsonMapper().mapObject(type, tempJson));

                items = new ArrayList(listRekap);

                if (detailed) {
                    totalJumlah = 0;
                    totalHarga = 0;
                    laba = ((JSONObject) body).getJSONObject("data").getInt("laba");
                    hargaJual = ((JSONObject) body).getJSONObject("data").getInt("hargajual");
                    hargaBeli = ((JSONObject) body).getJSONObject("data").getInt("hargabeli");
                    firstTotal = laba;
                    secondTotal = hargaJual;
                    thirdTotal = hargaBeli;

                    // Two rows with 3 and 2 transactions and totals of 15000 and 8000 give
                    // totalJumlah 5 and totalHarga 23000. These int sums wrap on overflow.
                    for (HistoryRekapTransaksiModel item : (ArrayList<HistoryRekapTransaksiModel>) items) {
                        totalJumlah += item.getJumlah_transaksi();
                        totalHarga += item.getTotal_harga();
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }
}
