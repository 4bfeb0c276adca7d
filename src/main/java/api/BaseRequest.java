/*
 * Builds and queues authenticated Volley POST requests to the base URL from Tools. sendCommand
 * wraps a command name and a field map into JSON, can replace that JSON with an AES-GCM
 * ciphertext, and queues a JsonRequest. sendMultipart queues a MultipartRequest instead. Both
 * first fold the alternate setting fields into encrypted, retryFlag, timeoutMs and maxRetries.
 * Both request types call back into buildAuthHeaders when Volley asks for headers, and send
 * failures to an ErrorHandler whose mode picks the dialog text.
 */
package api;

import app.dispatch.HistoryItemBinder;
import app.tasks.UiActionTask;
import callbacks.ResponseListener;

import app.alert.AlertDialogHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {
    public final Context context;
    /**
     * When true, sendCommand sends only {"r1": ciphertext} instead of the plain JSON;
     * sendMultipart does not read it.
     */
    public Boolean encrypted = false;
    public String retryFlag = "1"; // sent as the retry23 header
    public int timeoutMs = 2500; // default timeout in ms
    // Default number of retries
    public int maxRetries = 1;

    // The same settings under the names some callers set them by; sendCommand and sendMultipart
    // take them over when they are set.
    public Boolean enabled, encrypt, showLoading;
    public Object requestFlag; // a Boolean sets encrypted, a String the retry23 header
    public Integer timeout, retryCount;

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * Runs each time Volley asks a request for its headers, on a Volley network thread. Stored
     * auth data, when present, is AES-GCM encrypted with the UTF-8 bytes of the Tools key;
     * otherwise auth-23 is the empty string.
     */
    public final HashMap buildAuthHeaders() throws AuthFailureError {
        Context context = this.context;
        String key = "";
        try {
            String authdata = AppUtils.readSecurePref(context);
            if (authdata != null && !authdata.equals("") && !authdata.isEmpty()) {
                if (!authdata.replace(" ", "").equals(" ")) {
                    key = new Tools().getKey();
                    key = AppUtils.encryptAesGcm(authdata, key.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            // On this path the context must be an Activity. The task goes through runOnUiThread
            // because this method runs off the main thread.
            Activity act = (Activity) context;
            act.runOnUiThread(new UiActionTask(14, this));
            // Volley then fails the request and hands the error to its ErrorHandler.
            throw new AuthFailureError();

        }
        HashMap header = new HashMap();
        header.put("auth-23", key);
        header.put("retry23", this.retryFlag);
        return header;
    }

    /**
     * Reads the setting fields through applySettingNames, so they must be set before the call.
     * Unencrypted, sendCommand("getMenu", {}) posts {"command":"getMenu","data":{}}; postData keys
     * must be Strings.
     */
    public final void sendCommand(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        applySettingNames();
        Context context = this.context;
        Tools param = new Tools();
        String base = param.getbase();
        String url = base;
        JSONObject data = new JSONObject();
        Iterator iterator = postData.entrySet().iterator();

        String str;
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();

            try {
                // An entry whose put fails is recorded and skipped; the others are still sent.
                data.put((String)entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        JSONObject jobject = new JSONObject();

        try {
            jobject.put("command", command);
            jobject.put("data", data);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // If encryption fails, str stays empty, a dialog is shown, and the request is still queued
        // with r1 empty.
        if (this.encrypted){
            str = "";
            try {
                byte[] keyBytes = AppUtils.getEncryptionKeyBytes(context);
                str = AppUtils.encryptAesGcm(jobject.toString(), keyBytes);

            } catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.reportErrorLog(context, "BaseRequest Kesahalan Saat Autentikasi()", e);
                int alIcon = R.drawable.ic_wrong;
                new AlertDialogHelper(context, alIcon, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
            }
            jobject = new JSONObject();
            try {
                jobject.put("r1", str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The listener gets its data from JsonRequest.parseNetworkResponse; mode 2 selects
        // ErrorHandler's default dialog text.
        Request request = new JsonRequest(this, url.toString(), jobject, resp, new HistoryItemBinder(13), new ErrorHandler(this, resp, 2));
        // With the defaults Volley waits 2500 ms, then on timeout retries once with the timeout
        // grown by the backoff multiplier of 1, to 5000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs, this.maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * The "command" entry is written into textParams itself, replacing any value the caller put
     * there. MultipartRequest casts textParams values to String and fileParams values to
     * OperatorListAdapter.
     */
    public final void sendMultipart(String command, HashMap textParams, HashMap fileParams, RequestQueue queue, ResponseListener response) {
        applySettingNames();
        String base = new Tools().getbase();
        String url = base;
        textParams.put("command", command);
        Log.d("kambing", "commandForm : ".concat(command));
        Request request = new MultipartRequest(
                this,
                url,
                new ErrorHandler(this, response, 0),
                new ErrorHandler(this, response, 1),
                fileParams,
                textParams
        );
        request.setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs, this.maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Later lines win: with encrypt=true and showLoading=false, encrypted ends false, and a
     * Boolean requestFlag beats both. The alias fields are never cleared, so they override direct
     * writes on every later send from this instance.
     */
    private void applySettingNames() {
        if (this.enabled != null) this.encrypted = this.enabled;
        if (this.encrypt != null) this.encrypted = this.encrypt;
        if (this.showLoading != null) this.encrypted = this.showLoading;
        if (this.requestFlag instanceof Boolean) this.encrypted = (Boolean) this.requestFlag;
        if (this.requestFlag instanceof String) this.retryFlag = (String) this.requestFlag;
        if (this.timeout != null) this.timeoutMs = this.timeout;
        if (this.retryCount != null) this.maxRetries = this.retryCount;
    }

    // sendCommand and sendMultipart under the names some callers use.
    public final void send(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void sendRequest(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void post(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void request(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void runRequest(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void postResponse(String command, HashMap postData, RequestQueue queue, ResponseListener resp) {
        sendCommand(command, postData, queue, resp);
    }

    public final void runMultipartRequest(String command, HashMap textParams, HashMap fileParams, RequestQueue queue, ResponseListener response) {
        sendMultipart(command, textParams, fileParams, queue, response);
    }
}
