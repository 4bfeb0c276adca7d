// Stand-in for Volley's package-private com.android.volley.toolbox.NetworkUtility
// (inputStreamToBytes, getNotModifiedNetworkResponse), called by the BasicNetwork code merged into
// app.callbacks.TaskDispatcher.performNetworkRequest.
package app.netutil;

import app.core.CacheEntry;
import app.core.HeaderPair;
import app.core.NetworkResponse;
import app.core.VolleyRequest;
import app.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class HttpHelper {

    private HttpHelper() {
    }

    /** Reads the whole body into bytes; the buffer response is the reusable copy buffer's holder. */
    public static byte[] readBody(InputStream in, int contentLength, HttpResponse buffer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] chunk = new byte[1024];
        try {
            int count;
            while ((count = in.read(chunk)) != -1) {
                bytes.write(chunk, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A 304 reply: the cached body with the cached headers, overridden by the ones just received.
     * Without a cache entry the body is empty.
     */
    public static NetworkResponse notModifiedResponse(VolleyRequest request, List responseHeaders) {
        CacheEntry entry = request.cacheEntry;
        if (entry == null) {
            return new NetworkResponse(null, true, responseHeaders);
        }
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        List<HeaderPair> combined = new ArrayList<>();
        for (Object header : responseHeaders) {
            names.add(((HeaderPair) header).name);
            combined.add((HeaderPair) header);
        }
        if (entry.allResponseHeaders != null) {
            for (HeaderPair header : entry.allResponseHeaders) {
                if (!names.contains(header.name)) {
                    combined.add(header);
                }
            }
        }
        return new NetworkResponse(entry.data, true, combined);
    }
}
