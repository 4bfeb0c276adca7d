/*
 * Submits an EDC registration once a payment method is chosen, then shows the server's result.
 * onPaymentMethodSelected merges the form's text steps and up to six photos into one encrypted
 * multipart createResellerEDC request. Its timeout grows with upload size. The response goes to a
 * fresh NorbeBexCallback on the same activity, whose onResponse and onError hide the loader shown
 * at the start.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.models.objects.EdcFormDataModel;
import com.m23.qitakomgrosir.models.objects.EdcPhotoData;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.responses.EdcResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.HashMap;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import api.BaseRequest;
import api.CommandRequest;
import api.FilePart;
import api.BaseResponse;
import core.AppContainer;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;

public final class NorbeBexCallback implements PaymentMethodListener, ResponseListener {
    public final NorbeBexActivity activity;
    public NorbeBexCallback(NorbeBexActivity activity) { this.activity = activity; }

    /** PaymentMethodListener — user picked a payment method */
    @Override
    public void onPaymentMethodSelected(PaymentMethodModel selected) {
        // Shown here and hidden only in onResponse or onError of the callback that receives the
        // reply.
        activity.loader.show();

        EdcFormDataModel formData = activity.formData;
        // Build text parameter map
        HashMap params = new HashMap<>();
        params.put("payment_method", selected.getId());

        // Add all step data
        params.putAll(formData.getStep1Data());
        // Steps are merged in order 1, 2, 3, so a later step overwrites an earlier one on a
        // duplicate key, and any step key named payment_method replaces the chosen method.
        params.putAll(formData.getStep2Data());
        params.putAll(formData.getStep3Data());

        // Build photo parts
        HashMap photoMap = new HashMap<>();
        HashMap<String, EdcPhotoData> photoDataMap = formData.getStep4PhotoData();

        // Only these six keys are uploaded; other entries in the step 4 map are ignored, and a key
        // with no entry is left out of the request.
        String[] photoKeys = {
                "foto_ktp",
                "foto_selfie_ktp",
                "foto_lokasi_usaha_dari_depan",
                "foto_selfie_di_lokasi_usaha",
                "foto_kk",
                "screenshot_nobu_go"
        };

        // Track total upload size for timeout handling
        long totalUploadSize = 0;

        for (String key : photoKeys) {
            EdcPhotoData photoData = photoDataMap.get(key);
            if (photoData != null) {
                // New photos become file parts; photos already on the server are sent back as
                // their URL in the text params under the same key.
                if (photoData.isNew()) {
                    // Use pre-compressed bytes instead of re-compressing
                    byte[] compressedBytes = photoData.getCompressedBytes();
                    if (compressedBytes != null) {
                        // Fast path: Use already compressed bytes
                        String filename = key + "_" + System.currentTimeMillis() + ".jpg";
                        photoMap.put(key, new FilePart(filename, "image/jpeg", compressedBytes));
                        totalUploadSize += compressedBytes.length;
                        android.util.Log.d("CreateResellerEDC", "Photo " + key + ": " + AppUtils.formatFileSize(compressedBytes.length));
                    } else {
                        // Fallback: Compress on-the-fly
                        android.util.Log.w("CreateResellerEDC", "No compressed bytes for " + key + ", using fallback");
                        Bitmap bitmap = photoData.getBitmap();
                        // With neither compressed bytes nor a bitmap, the photo is skipped and
                        // adds nothing to the size.
                        if (bitmap != null) {
                            String filename = key + "_" + System.currentTimeMillis() + ".jpg";
                            byte[] photoBytes = Tools.toJpegBytes(bitmap);
                            photoMap.put(key, new FilePart(filename, "image/jpeg", photoBytes));
                            totalUploadSize += photoBytes.length;
                        }
                    }
                } else {
                    // Existing photo URL
                    params.put(key, photoData.getUrl());
                }
            }
        }

        android.util.Log.d("CreateResellerEDC", "Total upload size: " + AppUtils.formatFileSize(totalUploadSize) + " (" + photoMap.size() + " photos)");

        // Dynamic timeout based on upload size
        // Base timeout: 60 seconds, +5 seconds per MB
        // Max timeout: 120 seconds (2 minutes)
        long timeoutMs = Math.min(60000 + (totalUploadSize / (1024 * 1024)) * 5000, 120000); // Max 2 minutes
        android.util.Log.d("CreateResellerEDC", "Request timeout: " + (timeoutMs / 1000) + " seconds");

        // Use CommandRequest with multipart upload
        BaseRequest request = new CommandRequest(activity);
        request.encrypted = Boolean.TRUE;
        request.timeout = (int) timeoutMs; // Dynamic timeout 60s-120s based on file size
        // A new callback instance, not this one, receives the response.
        request.sendMultipart("createResellerEDC", params, photoMap, activity.session, new NorbeBexCallback(activity));
    }

    /** ResponseListener — backend responded after registration */
    @Override
    public Boolean onError(VolleyError error) {
        // Only hides the loader and returns FALSE; no message is shown for a network error here.
        activity.loader.hide();
        return Boolean.FALSE;
    }

    @Override
    public void onResponse(JSONObject object) {
        activity.loader.hide();
        try {
            // The casts to Boolean and String assume EdcResponse fills success and message. A null
            // success or a wrong type throws and lands in the catch.
            BaseResponse response = new EdcResponse(object, activity);
            if ((Boolean) response.success) {
                // The success dialog gets an AppContainer with code 12 wrapping this callback.
                new AlertDialogHelper(activity, R.drawable.ic_check, "Berhasil", (String) response.message, new AppContainer(12, this));
            } else {
                String errMsg = (String) response.message;
                // An empty or missing server message is replaced by a fixed text so the failure
                // dialog is never blank.
                if (errMsg == null || errMsg.isEmpty()) {
                    errMsg = "Terjadi kesalahan saat mendaftar EDC";
                }
                new AlertDialogHelper(activity, R.drawable.ic_warning, "Gagal", errMsg);
            }
        } catch (Exception e) {
            // The exception is reported under a fixed label, then a generic error dialog built
            // from string resources is shown.
            AppUtils.reportErrorLog(activity, "NorbeBexActivity submitRegistration()", e);
            new AlertDialogHelper(activity, R.drawable.ic_warning, activity.getString(R.string.edc_register_error), activity.getString(R.string.edc_register_connect_error));
        }
    }
}
