// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package jobs;

import java.util.ArrayList;
import java.util.List;

/**
 * A job completed from outside (a CompletableDeferred): its state is an IncompleteState until
 * complete or completeExceptionally sets the value or a CompletedFailure; handlers then run.
 */
public final class CompletableJob {
    private Object state;
    private final List<ResumeOnCompletion> handlers = new ArrayList<>();
    public Object parent;

    public CompletableJob(boolean active) {
        this.state = new IncompleteState(active);
    }

    public void initParentJob(Object parent) {
        this.parent = parent;
    }

    public synchronized Object getState() {
        return state;
    }

    /** Starts a job created inactive: 1 when it was started now, 0 when it already ran. */
    public synchronized int startInternal(Object expected) {
        if (state != expected) {
            return -1;
        }
        if (state instanceof IncompleteState && !((IncompleteState) state).active) {
            state = new IncompleteState(true);
            return 1;
        }
        return 0;
    }

    public boolean complete(Object value) {
        return finish(value);
    }

    public boolean completeExceptionally(Throwable error) {
        return finish(new CompletedFailure(error));
    }

    private boolean finish(Object newState) {
        List<ResumeOnCompletion> toRun;
        synchronized (this) {
            if (!(state instanceof IncompleteState)) {
                return false;
            }
            state = newState;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
            notifyAll();
        }
        for (ResumeOnCompletion handler : toRun) {
            handler.invoke(newState);
        }
        return true;
    }

    synchronized DisposableHandle addHandler(final ResumeOnCompletion handler) {
        if (!(state instanceof IncompleteState)) {
            handler.invoke(state);
            return new DisposableHandle() {
                @Override
                public void dispose() {
                }
            };
        }
        handlers.add(handler);
        return new DisposableHandle() {
            @Override
            public void dispose() {
                synchronized (CompletableJob.this) {
                    handlers.remove(handler);
                }
            }
        };
    }
}
