// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package updates;

import functions.SuspendBlock;

/** A DataStore update transform, bound to its (unused) completion. */
public final class UpdateBlock {
    public final SuspendBlock transform;
    public final Object completion;

    public UpdateBlock(SuspendBlock transform, Object completion) {
        this.transform = transform;
        this.completion = completion;
    }

    public Object apply(Object current) throws Throwable {
        return transform.invoke(current);
    }
}
