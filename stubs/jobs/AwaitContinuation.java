// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

import continuations.TaskContinuation;

/** Waits for the result of a job on behalf of a suspended caller. */
public final class AwaitContinuation extends CancellableTask {
    public final CompletableJob job;

    public AwaitContinuation(TaskContinuation delegate, CompletableJob job) {
        super(delegate);
        this.job = job;
    }
}
