// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

/** Helpers of jobs: the value of a completed state, and completion handlers. */
public final class JobSupport {
    private JobSupport() {
    }

    public static Object unboxState(Object state) {
        if (state instanceof IncompleteState) {
            throw new IllegalStateException("Job is still active");
        }
        return state;
    }

    /** Registers handler for the job's completion; flags is kept for the caller's bookkeeping. */
    public static DisposableHandle invokeOnCompletion(CompletableJob job, ResumeOnCompletion handler, int flags) {
        return job.addHandler(handler);
    }
}
