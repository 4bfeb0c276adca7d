/*
 * Wraps a server reply as a single parsed object in data, chosen by which constructor is called
 * and, for the three-argument one, by id. The Application constructor reads a payment detail in
 * two passes. The id constructor maps the data object to one model per id, updates the App's user
 * for id 7, and turns any other id into a map of integer values. parseEdcRegistration builds the
 * id 5 registration field by field from the raw JSON.
 */
package com.m23.qitakomgrosir.models.responses;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.qitakomgrosir.models.common.App;
import com.m23.qitakomgrosir.models.objects.EdcRegistrationModel;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.PaymentModel;
import com.m23.qitakomgrosir.models.objects.PosSettingModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.BaseDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseResponse;
import json.JsonMapper;
import app.crash.CrashReporter;

public final class ObjectDataResponse extends BaseResponse {
    /**
     * Holds the parsed result, whose type depends on the constructor and id. It stays null when
     * nothing was parsed, except in the default case, where it starts as an empty HashMap.
     */
    public Object data;

    public ObjectDataResponse(JSONObject object, Context context) throws IOException, GeneralSecurityException, JSONException {
        // Only the base parsing runs here, so data stays null.
        super(object, context);
    }

    public ObjectDataResponse(JSONObject object, Application application) throws IOException, GeneralSecurityException, JSONException {
        super(object, application);
        try {
            if ((Boolean) sukses) {
                // The payment record sits under data.detail, and that record has its own detail
                // object whose shape depends on the payment method.
                final JSONObject jObject = ((JSONObject) response).getJSONObject("data").getJSONObject("detail");
                JsonMapper mapper = new JsonMapper();

                PaymentDetailModel detailModel = (PaymentDetailModel) mapper.fromJsonClass(PaymentDetailModel.class, jObject.toString());
                // data is set before the nested parse, so if the second pass fails, data still
                // holds the model as the first pass mapped it, and the error goes to
                // CrashReporter.
                this.data = detailModel;
                // Parse the nested detail object separately based on payment method
                JSONObject detailJson = jObject.getJSONObject("detail");
                // getMethod().getDetailModel() supplies the class used for the inner detail, so
                // the method must already be mapped by the first pass. A null method throws here,
                // and the catch below handles it.
                BaseDetailModel parsedDetail = (BaseDetailModel) mapper.fromJsonClass(detailModel.getMethod().getDetailModel(), detailJson.toString());
                detailModel.setDetail(parsedDetail);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    public ObjectDataResponse(JSONObject object, Context context, int id) throws IOException, GeneralSecurityException, JSONException {
        super(object, context);
        // Ids 1 and 6, like any id without a case, fall into the default map.
        switch (id) {
            case 2: {
                // Ids 2, 4 and 8 have no try, so a successful reply missing the expected object
                // throws out of the constructor.
                if ((Boolean) sukses) {
                    final JSONObject jObject = ((JSONObject) response).getJSONObject("data");
                    JsonMapper mapper = new JsonMapper();
                    PosSettingModel user = (PosSettingModel) mapper.fromJsonClass(PosSettingModel.class, jObject.toString());
                    this.data = user;
                }
                break;
            }
            case 3: {
                try {
                    if ((Boolean) sukses) {
                        final JSONObject jObject = ((JSONObject) response).getJSONObject("data");
                        JsonMapper mapper = new JsonMapper();
                        PosTransactionModel posTransactionModel = (PosTransactionModel) mapper.fromJsonClass(PosTransactionModel.class, jObject.toString());
                        this.data = posTransactionModel;
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            case 4: {
                if ((Boolean) sukses) {
                    final JSONObject jObject = ((JSONObject) response).getJSONObject("data");
                    JsonMapper mapper = new JsonMapper();
                    ProductModel user = (ProductModel) mapper.fromJsonClass(ProductModel.class, jObject.toString());
                    this.data = user;
                }
                break;
            }
            case 5: {
                Log.d("GetResellerEDCResp", "Constructor called");
                Log.d("GetResellerEDCResp", "getSukses() = " + (Boolean) sukses);
                Log.d("GetResellerEDCResp", "response param has 'data' = " + object.has("data"));
                Log.d("GetResellerEDCResp", "this.response has 'data' = " + ((JSONObject) response).has("data"));

                // Checking both has and isNull lets a missing key and a JSON null each skip
                // parsing and leave data null. A parse failure also sets data to null rather than
                // keeping a partial model.
                if ((Boolean) sukses && ((JSONObject) response).has("data") && !((JSONObject) response).isNull("data")) {
                    final JSONObject jObject = ((JSONObject) response).getJSONObject("data");
                    Log.d("GetResellerEDCResp", "dataObj keys: " + jObject.keys().toString());
                    Log.d("GetResellerEDCResp", "dataObj.has('status') = " + jObject.has("status"));
                    try {
                        EdcRegistrationModel edcModel = parseEdcRegistration(jObject);
                        this.data = edcModel;
                        Log.d("GetResellerEDCResp", "Parsed successfully - status = '" + edcModel.getStatus() + "'");
                    } catch (Exception e) {
                        Log.e("GetResellerEDCResp", "Failed to parse: " + e.getMessage(), e);
                        this.data = null;
                    }
                } else {
                    Log.d("GetResellerEDCResp", "Data object is NULL - not parsing. getSukses=" + (Boolean) sukses + ", has data=" + ((JSONObject) response).has("data"));
                }
                break;
            }
            case 7: {
                if ((Boolean) sukses) {
                    JsonMapper mapper = new JsonMapper();
                    // The parsed user is also stored on the App instance, the same field the
                    // failure branch clears.
                    UserModel user = (UserModel) mapper.fromJsonClass(UserModel.class, ((JSONObject) response).getJSONObject("data").toString());
                    this.data = user;
                    ((App) context.getApplicationContext()).user = user;
                } else {
                    this.data = null;
                    // Any failed reply except HTTP 503 signs the user out locally: it clears the
                    // App user, saves an empty secure value and unsubscribes from the push topic.
                    // A 503 reply leaves the stored user and the subscription as they were.
                    if (httpCode != 503) {
                        ((App) context.getApplicationContext()).user = null;
                        AppUtils.saveSecureValue(context.getApplicationContext(), "");
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(AppUtils.PUSH_TOPIC);
                    }
                }
                break;
            }
            case 8: {
                if ((Boolean) sukses) {
                    // The payment sits two levels down, under data.transaksi.
                    final JSONObject jObject = ((JSONObject) response).getJSONObject("data").getJSONObject("transaksi");
                    JsonMapper mapper = new JsonMapper();
                    PaymentModel user = (PaymentModel) mapper.fromJsonClass(PaymentModel.class, jObject.toString());
                    this.data = user;
                }
                break;
            }
            default: {
                // The map exists even when sukses is false or parsing fails, so this path never
                // leaves data null.
                this.data = new HashMap<>();
                try {
                    if ((Boolean) sukses) {
                        final JSONObject jObject = ((JSONObject) response).getJSONObject("data");
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            // optInt converts each value and falls back to 0 when it is not
                            // numeric, so {a:3, b:"x"} gives a=3 and b=0.
                            String key = keys.next();
                            ((HashMap) this.data).put(key, jObject.optInt(key, 0));
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
        }
    }

    /**
     * Parse EdcRegistrationModel from JSONObject
     */
    public static EdcRegistrationModel parseEdcRegistration(JSONObject json) {
        // optString without a default returns an empty string for a missing key, the same as the
        // explicit "" given for status_pembayaran and pesan, so missing fields do not make this
        // method throw.
        EdcRegistrationModel model = new EdcRegistrationModel();
        model.setId(json.optString("id"));
        model.setStatus(json.optString("status"));
        model.setStatusPembayaran(json.optString("status_pembayaran", ""));
        model.setPesan(json.optString("pesan", ""));
        model.setTipeEdc(json.optString("tipe_edc"));
        model.setSerialNumber(json.optString("serial_number"));
        model.setNamaToko(json.optString("nama_toko"));
        model.setAlamatToko(json.optString("alamat_toko"));
        model.setRtRwToko(json.optString("rt_rw_toko"));
        model.setDesaKelurahanToko(json.optString("desa_kelurahan_toko"));
        model.setKecamatanToko(json.optString("kecamatan_toko"));
        model.setKotaKabupatenToko(json.optString("kota_kabupaten_toko"));
        model.setProvinsiToko(json.optString("provinsi_toko"));
        model.setKodePosToko(json.optString("kode_pos_toko"));
        model.setDekatDenganPasar(json.optString("dekat_dengan_pasar"));
        model.setLamaUsaha(json.optString("lama_usaha"));
        model.setBidangUsaha(json.optString("bidang_usaha"));
        model.setHariOperasionalToko(json.optString("hari_operasional_toko"));
        model.setJamOperasionalToko(json.optString("jam_operasional_toko"));
        model.setTelp(json.optString("telp"));
        model.setEmail(json.optString("email"));
        model.setNoKtp(json.optString("no_ktp"));
        model.setNpwp(json.optString("npwp"));
        model.setJenisKelamin(json.optString("jenis_kelamin"));
        model.setAgama(json.optString("agama"));
        model.setDataPekerjaanSesuaiKtp(json.optString("data_pekerjaan_sesuai_ktp"));
        model.setNamaPemilikSesuaiKtp(json.optString("nama_pemilik_sesuai_ktp"));
        model.setTempatTanggalLahir(json.optString("tempat_tanggal_lahir"));
        model.setAlamatKtp(json.optString("alamat_ktp"));
        model.setKodePosKtp(json.optString("kode_pos_ktp"));
        model.setNoRekeningNobu(json.optString("no_rekening_nobu"));
        model.setNoRekeningAlt(json.optString("no_rekening_alt"));
        model.setNamaPemilikRek(json.optString("nama_pemilik_rek"));
        model.setFotoKtp(json.optString("foto_ktp"));
        model.setFotoSelfieKtp(json.optString("foto_selfie_ktp"));
        model.setFotoLokasiUsahaDariDepan(json.optString("foto_lokasi_usaha_dari_depan"));
        model.setFotoSelfieDiLokasiUsaha(json.optString("foto_selfie_di_lokasi_usaha"));
        model.setFotoKk(json.optString("foto_kk"));
        model.setScreenshotNobuGo(json.optString("screenshot_nobu_go"));
        return model;
    }
}
