// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

/** The state of a job that has not completed yet; active tells whether it has started. */
public class IncompleteState {
    public final boolean active;

    public IncompleteState(boolean active) {
        this.active = active;
    }
}
