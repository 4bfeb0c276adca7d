// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package datastore;

/** The data a DataStore holds now, with a version that grows on each update. */
public final class StoreState {
    public final Object data;
    public final int version;

    public StoreState(Object data, int version) {
        this.data = data;
        this.version = version;
    }
}
