// Stand-in for Volley's CacheDispatcher (its network queue is package-private): the queue a request
// goes to when the cache cannot answer it (AdapterUpdateRunnable 18).
package helpers;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;

public final class RequestQueueHolder {
    public final BlockingQueue<Request> queue;

    public RequestQueueHolder(BlockingQueue<Request> queue) {
        this.queue = queue;
    }
}
