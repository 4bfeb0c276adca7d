// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

import continuations.TaskContinuation;

/**
 * A continuation waiting for a result that can be cancelled: getResult waits until resume gives
 * the value or a failure, which it then throws.
 */
public class CancellableTask {
    public final TaskContinuation delegate;
    private DisposeOnCancel cancelHandler;
    private boolean done;
    private Object value;
    private Throwable failure;
    public boolean cancellable;

    public CancellableTask(TaskContinuation delegate) {
        this.delegate = delegate;
    }

    public void initCancellability() {
        cancellable = true;
    }

    public synchronized void invokeOnCancellation(DisposeOnCancel handler) {
        this.cancelHandler = handler;
    }

    public synchronized void resume(Object state) {
        if (done) {
            return;
        }
        done = true;
        if (state instanceof CompletedFailure) {
            failure = ((CompletedFailure) state).cause;
            if (delegate != null) {
                delegate.resumeWithException(failure);
            }
        } else {
            value = state;
            if (delegate != null) {
                delegate.resume(state);
            }
        }
        notifyAll();
    }

    public synchronized void cancel(Throwable cause) {
        if (done) {
            return;
        }
        done = true;
        failure = cause;
        if (cancelHandler != null) {
            cancelHandler.invoke();
        }
        notifyAll();
    }

    /**
     * This blocks the calling thread until done, whereas kotlinx.coroutines suspends the caller
     * without blocking a thread.
     */
    public synchronized Object getResult() throws Throwable {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw failure;
        }
        return value;
    }
}
