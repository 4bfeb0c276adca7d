/*
 * A Volley POST request that encodes text fields and files as multipart/form-data, with headers
 * from buildAuthHeaders. parseNetworkResponse passes the raw NetworkResponse through unchanged.
 * deliverResponse, which Volley runs on its delivery thread, then parses it to JSON and hands it
 * to the success handler's callback. Errors go to the mode 1 ErrorHandler. The boundary is fixed
 * for each instance, so getBody and getBodyContentType agree.
 */
package api;

import android.content.Context;

import app.alert.AlertDialogHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultipartRequest extends Request {
    public final HashMap fileParams;
    public final HashMap textParams;
    /**
     * "apiclient-" plus the current milliseconds. It delimits the parts, so it must not occur
     * inside any part's content.
     */
    public final String boundary;
    public final BaseRequest baseRequest;
    /**
     * Only its request, for the context, and its callback are used, in deliverResponse; its
     * handleError is not called here.
     */
    public final ErrorHandler successHandler;
    public final ErrorHandler errorHandler;

    public MultipartRequest(BaseRequest baseRequest, String url, ErrorHandler successHandler, ErrorHandler errorHandler, HashMap fileParams, HashMap textParams) {
        super(1, url, errorHandler);
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.baseRequest = baseRequest;
        this.fileParams = fileParams;
        this.textParams = textParams;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void deliverError(VolleyError error) {
        this.errorHandler.handleError(error);
    }

    // Parses the raw body and hands it to the success handler's callback
    @Override
    public final void deliverResponse(Object result) {
        NetworkResponse response = (NetworkResponse) result;
        Context context = this.successHandler.request.context;
        try {
            byte[] data = response.data;
            Map headers = response.headers;
            // Decoded with the platform default charset, unlike JsonRequest, which reads the
            // charset from the headers.
            String body = new String(data);
            JSONObject jobject = new JSONObject(body);
            if (headers != null) {
                jobject.put("headers", new JSONObject(headers));
            }
            this.successHandler.callback.onSuccess(jobject);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppUtils.reportErrorLog(context, "BaseRequest Kesahalan Saat Autentikasi()", e);
            new AlertDialogHelper(context, R.drawable.ic_wrong, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
        }
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // Text parts come first, then file parts, then the closing boundary. With only
            // command=x the body is "--B\r\nContent-Disposition: form-data;
            // name=\"command\"\r\n\r\nx\r\n--B--\r\n".
            if (this.textParams.size() > 0) {
                try {
                    Iterator iterator = this.textParams.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        this.writeTextPart(dos, (String) entry.getKey(), (String) entry.getValue());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("Encoding not supported: UTF-8", e);
                }
            }

            if (this.fileParams.size() > 0) {
                this.writeFileParts(dos, this.fileParams);
            }

            dos.writeBytes("--" + this.boundary + "--\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException yields a null body.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map getParams() {
        return this.textParams;
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        return this.baseRequest.buildAuthHeaders();
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            // The raw response becomes the result, so JSON parsing happens later in
            // deliverResponse.
            return Response.success(response, cacheEntry);
        } catch (Exception e) {
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }
    }

    public final void writeTextPart(DataOutputStream out, String parameterName, String parameterValue) throws IOException {
        // Boundary lines use writeBytes, which keeps only the low byte of each char, so they stay
        // ASCII; the name and value go out as UTF-8.
        out.writeBytes("--" + this.boundary + "\r\n");
        out.write(("Content-Disposition: form-data; name=\"" + parameterName + "\"\r\n").getBytes("UTF-8"));
        out.writeBytes("\r\n");
        out.write((parameterValue + "\r\n").getBytes("UTF-8"));
    }

    public final void writeFileParts(DataOutputStream out, HashMap fileParams) throws IOException {
        Iterator iterator = fileParams.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each value must be an OperatorListAdapter that supplies filename, contentType and
            // data.
            OperatorListAdapter dataPart = (OperatorListAdapter) entry.getValue();
            String parameterName = (String) entry.getKey();
            out.writeBytes("--" + this.boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"; filename=\"" + dataPart.filename + "\"\r\n");
            String type = dataPart.contentType;
            // The Content-Type line is left out when the type is blank, such as "" or " ".
            if (!type.trim().isEmpty()) {
                out.writeBytes("Content-Type: " + type + "\r\n");
            }

            out.writeBytes("\r\n");
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataPart.data);
            int bytesAvailable = fileInputStream.available();
            // Copies at most 1 MiB per pass. For 2,500,000 bytes the reads are 1,048,576, then
            // 1,048,576, then 402,848. After that available is 0, the next read returns 0 or -1,
            // and the loop stops. An empty file writes no data bytes.
            int maxBufferSize = 1048576;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            for (; bytesRead > 0; bytesRead = fileInputStream.read(buffer, 0, bufferSize)) {
                // bufferSize equals bytesRead here, because a ByteArrayInputStream read of no more
                // than the available count returns exactly that count.
                out.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
            }

            out.writeBytes("\r\n");
        }

    }
}
