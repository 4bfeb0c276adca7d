// Stand-in for cloud messaging's MessengerIpcClient pending request (package-private): one request
// waiting for its answer; failing it reports the error once.
package ipc;

import android.util.Log;

public class PendingRequest {
    public final int id;
    public Exception failure;
    public boolean done;

    public PendingRequest(int id) {
        this.id = id;
    }

    public synchronized void fail(Exception e) {
        if (done) {
            return;
        }
        done = true;
        failure = e;
        Log.d("MessengerIpcClient", "Failing " + id, e);
    }
}
