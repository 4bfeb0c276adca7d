// Stand-in for com.android.volley.DefaultRetryPolicy as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher updates it in place (R8 exposed its fields): current timeout (ms),
// attempts made so far and the number of retries allowed.
package app.core;

public class RetryPolicy {
    public int timeout;
    public int retryCount;
    public final int maxRetries;

    public RetryPolicy(int timeout, int maxRetries) {
        this.timeout = timeout;
        this.maxRetries = maxRetries;
    }
}
