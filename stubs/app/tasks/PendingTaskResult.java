// Stand-in for com.google.android.gms.tasks.TaskCompletionSource as GMS's pending-result tracker
// (merged into app.callbacks.TaskDispatcher.notifyListeners) fails it: setException.
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTaskResult {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public Task<Object> getTask() {
        return source.getTask();
    }

    public void setException(Exception exception) {
        // A second failure is dropped quietly; TaskCompletionSource.setException would throw
        // instead.
        source.trySetException(exception);
    }
}
