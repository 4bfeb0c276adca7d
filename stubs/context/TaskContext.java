// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package context;

/** The context a suspended call runs in; name tells it apart in logs. */
public final class TaskContext {
    public final String name;

    public TaskContext(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TaskContext(" + name + ")";
    }
}
