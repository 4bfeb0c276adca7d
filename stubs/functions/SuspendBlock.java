// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package functions;

/** The transform of a DataStore update: the current data in, the new data out. */
public interface SuspendBlock {
    Object invoke(Object current) throws Throwable;
}
