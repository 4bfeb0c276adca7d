// Stand-in for cloud messaging's MessengerIpcClient connection (package-private): the pending
// requests by id, the bound service, the connection state and the executor it runs on.
package ipc;

import android.util.SparseArray;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class IpcClient {
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final ExecutorHolder executorHolder = new ExecutorHolder();
    public MessengerWrapper service;
    public int state;

    public static final class ExecutorHolder {
        public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    }

    /** Fails every pending request with the reason and drops them. */
    public synchronized void failPending(String reason) {
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(new IpcException(reason, null));
        }
        pendingRequests.clear();
        state = 0;
    }

    /** With nothing pending, the connection is released. */
    public synchronized void stopIfIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            state = 3;
            service = null;
        }
    }
}
