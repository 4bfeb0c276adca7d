// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

/** Completion handler that resumes a waiting continuation with the job's final state. */
public final class ResumeOnCompletion {
    public final int kind;
    public final CancellableTask continuation;

    public ResumeOnCompletion(int kind, CancellableTask continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    public void invoke(Object state) {
        continuation.resume(state);
    }
}
