// Stand-in for androidx.concurrent-futures' AbstractFuture statics (not served), under the name the
// code merged into app.ui.dialog.ImageViewHolder.setFailure imports.
package futures;

import java.util.ArrayList;
import java.util.List;

import tasks.SettableTask;

/** Sets the value of a future once, and completes it: waiters wake and listeners run. */
public final class BaseFuture {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    private BaseFuture() {
    }

    public static void complete(SettableTask future) {
        List<Runnable> toRun;
        synchronized (future) {
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
            future.notifyAll();
        }
        // Listeners run here on the completing thread; AbstractFuture runs each on the executor it
        // was added with.
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    /** Compare-and-set of a future's value. */
    public static final class AtomicHelper {
        public boolean casValue(SettableTask future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
