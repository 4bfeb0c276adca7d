// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

/** A registration that can be removed again. */
public interface DisposableHandle {
    void dispose();
}
