// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package intercept;

import continuations.TaskContinuation;

/** Continuation interception: with no dispatcher in the context, a continuation resumes as is. */
public final class Continuations {
    private Continuations() {
    }

    public static TaskContinuation intercepted(TaskContinuation continuation) {
        // Always unchanged here; Kotlin's intercepted() wraps it for the context's dispatcher when
        // there is one.
        return continuation;
    }
}
