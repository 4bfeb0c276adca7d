// Stand-in for com.android.volley.Cache.Entry as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher reads it: the stored body, its ETag and Last-Modified time.
package app.core;

import java.util.List;

public class CacheEntry {
    public byte[] data;
    public String etag;
    public long lastModified;
    public List<HeaderPair> allResponseHeaders;
}
