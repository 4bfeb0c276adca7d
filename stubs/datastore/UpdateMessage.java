// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package datastore;

import context.TaskContext;
import jobs.CompletableJob;
import updates.UpdateBlock;

/** A queued DataStore update: the transform, its reply, the state it saw and its context. */
public final class UpdateMessage {
    public final UpdateBlock transform;
    public final CompletableJob ack;
    public final StoreState lastState;
    public final TaskContext callerContext;

    public UpdateMessage(UpdateBlock transform, CompletableJob ack, StoreState lastState, TaskContext callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
