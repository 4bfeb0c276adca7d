// Stand-in for a kotlinx.coroutines / androidx.datastore internal (not public API), under the name the
// DataStore updateData code merged into app.ui.dialog.ImageViewHolder.runSuspendTask imports.
package datastore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single-process DataStore: stateFlow holds the current data, and actor runs the queued
 * updates one at a time, each answering on its ack job with the new data.
 */
public final class SingleProcessStore {
    public final StateHolder stateFlow;
    public final Actor actor = new Actor();

    public SingleProcessStore(Object initialData) {
        this.stateFlow = new StateHolder(new StoreState(initialData, 0));
    }

    /** The current state. */
    public static final class StateHolder {
        private StoreState value;

        StateHolder(StoreState value) {
            this.value = value;
        }

        public synchronized StoreState getValue() {
            return value;
        }

        synchronized void setValue(StoreState value) {
            this.value = value;
        }
    }

    /** Runs the updates in order on one thread. */
    public final class Actor {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        public boolean offer(final UpdateMessage message) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    StoreState current = stateFlow.getValue();
                    try {
                        // Ignores lastState and callerContext and writes no file; DataStore stores
                        // the new data before completing ack.
                        Object newData = message.transform.apply(current.data);
                        stateFlow.setValue(new StoreState(newData, current.version + 1));
                        message.ack.complete(newData);
                    } catch (Throwable e) {
                        message.ack.completeExceptionally(e);
                    }
                }
            });
            return true;
        }
    }
}
