// Stand-in for androidx.concurrent-futures' ResolvableFuture (not served), under the name the code
// merged into app.ui.dialog.ImageViewHolder.setFailure imports.
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A future completed from outside: value holds the result (or a FailureValue) once set. */
public final class SettableTask {
    public volatile Object value;
    public final List<Runnable> listeners = new ArrayList<>();

    public synchronized void addListener(Runnable listener) {
        if (value != null) {
            listener.run();
        } else {
            listeners.add(listener);
        }
    }

    public synchronized Object get() throws InterruptedException {
        while (value == null) {
            wait();
        }
        // A failure comes back as the value; ResolvableFuture.get throws ExecutionException
        // instead.
        return value;
    }
}
