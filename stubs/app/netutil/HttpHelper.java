// Stand-in for Volley's package-private com.android.volley.toolbox.NetworkUtility
// (inputStreamToBytes, getNotModifiedNetworkResponse), called by the BasicNetwork code merged into
// app.callbacks.TaskDispatcher.performNetworkRequest.
package app.netutil;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class HttpHelper {

    private HttpHelper() {
    }

    /** Reads the whole body into bytes, borrowing the copy buffer from the pool. */
    public static byte[] readBody(InputStream in, int contentLength, ByteArrayPool pool) throws IOException {
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = null;
        try {
            buffer = pool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            pool.returnBuf(buffer);
            bytes.close();
        }
    }

    /**
     * A 304 reply: the cached body with the cached headers, overridden by the ones just received.
     * Without a cache entry the body is empty.
     */
    public static NetworkResponse notModifiedResponse(Request<?> request, List<Header> responseHeaders) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(304, null, true, 0L, responseHeaders);
        }
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        List<Header> combined = new ArrayList<>();
        if (!responseHeaders.isEmpty()) {
            for (Header header : responseHeaders) {
                names.add(header.getName());
            }
            combined.addAll(responseHeaders);
        }
        if (entry.allResponseHeaders != null) {
            for (Header header : entry.allResponseHeaders) {
                if (!names.contains(header.getName())) {
                    combined.add(header);
                }
            }
        }
        return new NetworkResponse(304, entry.data, true, 0L, combined);
    }
}
