// Stand-in for com.android.volley.Request as the BasicNetwork code merged into
// app.callbacks.TaskDispatcher.performNetworkRequest reads it (R8 exposed its fields): the URL, the
// cached entry to revalidate, the retry policy, and the debug markers.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class VolleyRequest {
    public final String url;
    public CacheEntry cacheEntry;
    public RetryPolicy retryPolicy;
    public final List<String> markers = new ArrayList<>();

    public VolleyRequest(String url, RetryPolicy retryPolicy) {
        this.url = url;
        this.retryPolicy = retryPolicy;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        // Just the URL; Volley's adds tag, priority.
        return url;
    }
}
