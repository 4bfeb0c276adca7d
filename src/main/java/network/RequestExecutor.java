package network;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each task on the thread of a Handler (kind 0: the main thread Volley delivers responses
 * on).
 */
public final class RequestExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public RequestExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false once the handler's looper is quitting. The task is then refused with
        // an exception rather than dropped silently.
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
