// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package continuations;

import context.TaskContext;

/** Where a suspended call resumes: its context, and the value or failure it resumes with. */
public class TaskContinuation {
    public final TaskContext context;
    public Object result;
    public Throwable failure;
    public boolean resumed;

    public TaskContinuation(TaskContext context) {
        this.context = context;
    }

    public synchronized void resume(Object value) {
        result = value;
        resumed = true;
        notifyAll();
    }

    public synchronized void resumeWithException(Throwable error) {
        failure = error;
        resumed = true;
        notifyAll();
    }
}
