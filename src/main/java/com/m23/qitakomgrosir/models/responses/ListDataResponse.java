/*
 * Turns a server reply, already split by BaseResponse into sukses and response, into a list whose
 * element type is chosen by the id passed to the constructor. Most ids map the reply's data array
 * straight into a list of one model class, using JsonMapper with a TypeToken. Ids 21 to 23 instead
 * build per-category groups from a data object, and id 28 flattens products into header and
 * product rows. After the switch, one list object is published under items, data and list, so
 * callers can read any of the three.
 */
package com.m23.qitakomgrosir.models.responses;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.m23.qitakomgrosir.models.objects.BannerModel;
import com.m23.qitakomgrosir.models.objects.DeviceLoginModel;
import com.m23.qitakomgrosir.models.objects.DigiflazzProductModel;
import com.m23.qitakomgrosir.models.objects.DistrikModel;
import com.m23.qitakomgrosir.models.objects.DownlineModel;
import com.m23.qitakomgrosir.models.objects.InboxModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.models.objects.KolektifModel;
import com.m23.qitakomgrosir.models.objects.KolektifNomorModel;
import com.m23.qitakomgrosir.models.objects.KotaModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentModel;
import com.m23.qitakomgrosir.models.objects.PaymentRekeningModel;
import com.m23.qitakomgrosir.models.objects.PosCategoryModel;
import com.m23.qitakomgrosir.models.objects.PosProductModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.ProvinsiModel;
import com.m23.qitakomgrosir.models.objects.RekeningModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;
import com.m23.qitakomgrosir.models.objects.RewardModel;
import com.m23.qitakomgrosir.models.objects.TiketModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.BaseResponse;
import json.JsonMapper;
import sections.ListItem;
import app.crash.CrashReporter;

public final class ListDataResponse extends BaseResponse {
    /**
     * Holds the parsed list, and its element type depends on the constructor's id, so readers cast
     * elements to the model they asked for. It is null after ids 5, 6, 11, 12, 13, 15, 19 and 25
     * when sukses is false, because those cases never create an empty list first.
     */
    public ArrayList items;

    /** The same list under the other names callers read it by. */
    public ArrayList data;
    public ArrayList list;

    /**
     * super runs first and fills the sukses and response fields that every case reads. Cases that
     * start with new ArrayList() and wrap their work in a try keep an empty list, or a partial
     * one, on bad input. Cases without a try let a JSONException from a missing or mistyped data
     * key escape the constructor. For example, with sukses true and no data key, id 4 throws,
     * while id 7 records the error and leaves an empty list.
     */
    public ListDataResponse(JSONObject object, Context context, int id) throws IOException, GeneralSecurityException, JSONException {
        super(object, context);
        switch (id) {
            case 1: {
                this.items = new ArrayList();
                try {
                    // Ids 1, 2 and 8 read data without checking sukses, so an unsuccessful reply
                    // that still carries a data array is parsed anyway. Any failure is swallowed
                    // without a report.
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<DistrikModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                } catch (Exception ignored) {
                    // keep the empty list when the data can't be read
                }
                break;
            }
            case 2: {
                this.items = new ArrayList();
                try {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<DownlineModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                } catch (Exception ignored) {
                    // keep the empty list when the data can't be read
                }
                break;
            }
            case 3: {
                this.items = new ArrayList();
                try {
                    // Only a successful reply is parsed, and an unsuccessful one leaves the empty
                    // list with nothing reported. A parsing failure goes to CrashReporter and also
                    // leaves the list empty, because items is replaced only after fromJson
                    // returns. Ids 7, 14 and 17 follow the same pattern.
                    if ((Boolean) sukses) {
                        final JSONArray data = ((JSONObject) response).getJSONArray("data");
                        JsonMapper mapper = new JsonMapper();
                        Type listType = new TypeToken<ArrayList<InboxModel>>(){}.getType();
                        this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 4: {
                this.items = new ArrayList();
                // There is no try here: with sukses true, a missing data key or a non-array value
                // throws out of the constructor. A false sukses gives an empty list, unlike ids 5
                // and 6 below.
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<KategoriModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 5: {
                // Without a preceding new ArrayList(), items stays null when sukses is false, so
                // callers of ids 5 and 6 must handle null as well as an empty list.
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<KolektifNomorModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 6: {
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<KolektifModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 7: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        final JSONArray data = ((JSONObject) response).getJSONArray("data");
                        JsonMapper mapper = new JsonMapper();
                        Type listType = new TypeToken<ArrayList<KotaModel>>(){}.getType();
                        this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 8: {
                this.items = new ArrayList();
                try {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<DeviceLoginModel>>(){}.getType();
                    // items refers to this same list before parseDeviceInfo runs. If one entry
                    // throws, the earlier entries are already parsed and the later ones stay as
                    // the mapper left them.
                    ArrayList<DeviceLoginModel> logins = (ArrayList<DeviceLoginModel>) mapper.fromJson(data.toString(), listType);
                    this.items = logins;
                    for (DeviceLoginModel login : logins) {
                        login.parseDeviceInfo();
                    }
                } catch (Exception ignored) {
                    // keep what was read so far when the data can't be read
                }
                break;
            }
            case 9: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // either one leaves the list empty without a crash report. Only a data
                        // value that is present but not an array reaches the catch.
                        if (!((JSONObject) response).isNull("data")) {
                            final JSONArray data = ((JSONObject) response).getJSONArray("data");
                            JsonMapper mapper = new JsonMapper();
                            Type listType = new TypeToken<ArrayList<DigiflazzProductModel>>(){}.getType();
                            this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 10: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<OperatorModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    // Removes every null element the mapper produced, for example from JSON nulls
                    // in the array: [op, null, op] leaves two operators. This runs only on a
                    // successful reply, since with sukses false the list is already empty.
                    this.items.removeAll(Collections.singleton(null));
                }
                break;
            }
            case 11: {
                if ((Boolean) sukses) {
                    JsonMapper mapper = new JsonMapper();
                    // The list type comes from the token object's getType() rather than an inline
                    // TypeToken. items stays null when sukses is false.
                    TypeToken listType = new GetPaymentMethodsResponse$1();
                    this.items = (ArrayList) mapper.fromJson(((JSONObject) response).getJSONArray("data").toString(), listType.getType());
                }
                break;
            }
            case 12: {
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<PosCategoryModel>>() {
                    }.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 13: {
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<com.m23.qitakomgrosir.models.objects.PosMethodModel>>() {
                    }.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 14: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        final JSONArray data = ((JSONObject) response).getJSONArray("data");
                        JsonMapper mapper = new JsonMapper();
                        Type listType = new TypeToken<ArrayList<PosProductModel>>() {
                        }.getType();
                        this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 15: {
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<PaymentRekeningModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 16: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<ProductModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 17: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        final JSONArray data = ((JSONObject) response).getJSONArray("data");
                        JsonMapper mapper = new JsonMapper();
                        Type listType = new TypeToken<ArrayList<ProvinsiModel>>(){}.getType();
                        this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 18: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<RekeningModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 19: {
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<ResellerNomorTujuanModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 20: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<RewardModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 21: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        if (!((JSONObject) response).isNull("data")) {
                            // Here data is an object, not an array: each key is a category name,
                            // and its value is an array of products, e.g. {A:[p1,p2], B:[]}. Each
                            // key yields one RitaProdukKategoriModel holding that array's
                            // products, in the order keys() returns them. A key whose array is
                            // empty adds nothing, so the example gives one category A with two
                            // products.
                            final JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            final int length = jsonObject.length();
                            JsonMapper mapper = new JsonMapper();
                            Type listType = new TypeToken<ArrayList<RitaProdukModel>>(){}.getType();
                            Iterator<String> keys = jsonObject.keys();

                            ArrayList<RitaProdukModel> products;
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // getJSONArray throws when a key's value is not an array, which
                                // ends the loop and keeps only the categories added before that
                                // key.
                                final JSONArray array = jsonObject.getJSONArray(key);

                                products = (ArrayList<RitaProdukModel>) mapper.fromJson(array.toString(), listType);
                                int size = products.size();
                                if (size > 0) {
                                    // Add category name to each item
                                    for (RitaProdukModel model : products) {
                                        // After this loop, every product in the group carries its
                                        // key as kategori, whatever the mapper may have set.
                                        model.setKategori(key);
                                    }

                                    RitaProdukKategoriModel ritaProdukKategoriModel = new RitaProdukKategoriModel(key, products);
                                    items.add(ritaProdukKategoriModel);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // keep the categories read so far
                }
                break;
            }
            case 22: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        if (!((JSONObject) response).isNull("data")) {
                            // Same shape as id 21, grouped into SidompulProdukKategoriModel. A
                            // failure keeps the categories built so far and is not reported.
                            final JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            final int length = jsonObject.length();
                            JsonMapper mapper = new JsonMapper();
                            Type listType = new TypeToken<ArrayList<SidompulProdukModel>>(){}.getType();
                            Iterator<String> keys = jsonObject.keys();

                            ArrayList<SidompulProdukModel> products;
                            while (keys.hasNext()) {
                                String key = keys.next();
                                final JSONArray array = jsonObject.getJSONArray(key);

                                products = (ArrayList<SidompulProdukModel>) mapper.fromJson(array.toString(), listType);
                                int size = products.size();
                                if (size > 0) {
                                    // Add category name to each item
                                    for (SidompulProdukModel model : products) {
                                        model.setKategori(key);
                                    }

                                    SidompulProdukKategoriModel sidompulProdukKategoriModel = new SidompulProdukKategoriModel(key, products);
                                    items.add(sidompulProdukKategoriModel);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // keep the categories read so far
                }
                break;
            }
            case 23: {
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        if (!((JSONObject) response).isNull("data")) {
                            // Same grouping as ids 21 and 22, with the Simple models. Here a
                            // failure is recorded and its stack trace printed, and the categories
                            // built before it stay in the list.
                            final JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");
                            final int length = jsonObject.length();
                            JsonMapper mapper = new JsonMapper();
                            Type listType = new TypeToken<ArrayList<SimpleProdukModel>>(){}.getType();
                            Iterator<String> keys = jsonObject.keys();

                            ArrayList<SimpleProdukModel> products;
                            while (keys.hasNext()) {
                                String key = keys.next();
                                final JSONArray array = jsonObject.getJSONArray(key);

                                products = (ArrayList<SimpleProdukModel>) mapper.fromJson(array.toString(), listType);
                                int size = products.size();
                                if (size > 0) {
                                    // Add category name to each item
                                    for (SimpleProdukModel model : products) {
                                        model.setKategori(key);
                                    }

                                    SimpleProdukKategoriModel simpleProdukKategoriModel = new SimpleProdukKategoriModel(key, products);
                                    items.add(simpleProdukKategoriModel);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
                break;
            }
            case 24: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<TiketModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 25: {
                if ((Boolean) sukses) {
                    // The array sits one level deeper, under data.nomor, and items stays null when
                    // sukses is false.
                    final JSONArray data = ((JSONObject) response).getJSONObject("data").getJSONArray("nomor");
                    JsonMapper mapper = new JsonMapper();
                    Type listType = new TypeToken<ArrayList<KolektifNomorModel>>(){}.getType();
                    this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                }
                break;
            }
            case 26: {
                // Ids 26 and 27 skip the sukses check and have no try. A reply without data.list
                // (or data.nomor for id 27) throws out of the constructor instead of giving an
                // empty or null list.
                final JSONArray data = ((JSONObject) response).getJSONObject("data").getJSONArray("list");
                JsonMapper mapper = new JsonMapper();
                Type listType = new TypeToken<ArrayList<KolektifModel>>(){}.getType();
                this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                break;
            }
            case 27: {
                final JSONArray data = ((JSONObject) response).getJSONObject("data").getJSONArray("nomor");
                JsonMapper mapper = new JsonMapper();
                Type listType = new TypeToken<ArrayList<ResellerNomorTujuanModel>>(){}.getType();
                this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                break;
            }
            case 28: {
                this.items = new ArrayList();
                if ((Boolean) sukses) {
                    final JSONArray data = ((JSONObject) response).getJSONArray("data");
                    JsonMapper mapper = new JsonMapper();
                    // Starting from "0" makes the first row get a header unless its idoperator is
                    // itself "0". A header is added whenever idoperator differs from the row just
                    // before, so headers follow adjacent runs only. Operator ids 5, 5, 7 give
                    // header, product, product, header, product, while 5, 7, 5 give three headers.
                    String lastOperatorId = "0";
                    for (int i=0; i<(data.length()); i++){
                        JSONObject item = data.getJSONObject(i);
                        if (!lastOperatorId.equals(item.getString("idoperator"))) {
                            items.add(new ListItem(item.getString("namaoperator")));
                        }
                        lastOperatorId = item.getString("idoperator");
                        // Each row is mapped whole to a ProductModel and wrapped in a ListItem
                        // after any header. getString throws on a missing idoperator or
                        // namaoperator, and no try catches it here.
                        ProductModel product = (ProductModel) mapper.fromJsonClass(ProductModel.class, item.toString());
                        items.add(new ListItem(product));
                    }
                }
                break;
            }
            default: {
                // Every id not listed above, including 0 and negative ids, parses the data array
                // as BannerModel. A failure is recorded and also logged through AppUtils under a
                // fixed label.
                this.items = new ArrayList();
                try {
                    if ((Boolean) sukses) {
                        final JSONArray data = ((JSONObject) response).getJSONArray("data");
                        JsonMapper mapper = new JsonMapper();
                        Type listType = new TypeToken<ArrayList<BannerModel>>() {
                        }.getType();
                        this.items = (ArrayList) mapper.fromJson(data.toString(), listType);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.logException(context, "MainHomeFragment refreshSettings()", e);
                }
                break;
            }
        }
        // All three fields now refer to one list object, or all three are null. An add or remove
        // through any name shows through the others, but reassigning one field later does not
        // update the rest.
        this.data = this.items;
        this.list = this.items;
    }
}
