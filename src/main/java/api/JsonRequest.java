/*
 * A Volley POST request (method 1) that sends the JSON given by BaseRequest.sendCommand as UTF-8,
 * with headers from buildAuthHeaders. The reply is parsed and handed to the ResponseListener
 * inside parseNetworkResponse, which Volley runs on a network thread, so the listener is called
 * off the main thread. deliverResponse does nothing further with the reply.
 */
package api;

import app.dispatch.HistoryItemBinder;
import callbacks.ResponseListener;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

public final class JsonRequest extends Request {
    public final BaseRequest baseRequest;
    public final Object lock = new Object();
    public final HistoryItemBinder listener;
    public final String body;
    public final ResponseListener callback;

    /**
     * The body is serialised once here, so later changes to jobject do not alter what is sent.
     */
    public JsonRequest(BaseRequest baseRequest, String url, JSONObject jobject, ResponseListener callback, HistoryItemBinder listener, ErrorHandler errorHandler) {
        super(1, url, errorHandler);
        this.baseRequest = baseRequest;
        String body = jobject.toString();
        this.listener = listener;
        this.body = body;
        this.callback = callback;
    }

    // The callback already receives the response in parseNetworkResponse(); nothing more is done
    // with it here
    @Override
    public final void deliverResponse(Object result) {
        HistoryItemBinder listener;
        synchronized (this.lock) {
            listener = this.listener;
        }

        if (listener != null) {
            JSONObject response = (JSONObject) result;
        }

    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        return this.baseRequest.buildAuthHeaders();
    }

    @Override
    public final byte[] getBody() {
        String body = this.body;
        if (body == null) {
            return null;
        } else {
            try {
                byte[] bytes;
                if ((bytes = body.getBytes("utf-8")) != null) {
                    return bytes;
                }
            } catch (UnsupportedEncodingException e) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            }

            return null;
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            NetworkResponse netresponse = response;
            // The charset comes from the Content-Type header, falling back to Volley's default
            // when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(netresponse.headers));
            JSONObject json = new JSONObject(jsonString);
            Map headers = netresponse.headers;
            if (headers != null) {
                // Response headers are added under "headers", replacing any "headers" key the
                // server sent.
                json.put("headers", new JSONObject(headers));
            }
            if (this.callback != null) {
                // Runs before the result is returned. If onSuccess throws, the catch below turns
                // the exception into a ParseError that Volley delivers to the ErrorHandler, so one
                // response can reach both onSuccess and onError.
                this.callback.onSuccess(json);
            }
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(netresponse);
            return Response.success(json, entry);
        } catch (Exception e) {
            // Bodies that are not valid JSON also end here as a ParseError.
            FirebaseCrashlytics.getInstance().recordException(e);
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }

    }
}
