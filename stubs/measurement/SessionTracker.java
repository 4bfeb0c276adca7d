// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.os.Looper;

/** Tracks the foreground session; it runs on the measurement worker thread. */
public final class SessionTracker extends MeasurementComponent {
    public Object service;
    public final UploadScheduler uploadScheduler = new UploadScheduler();
    public boolean backgrounded;
    public Looper workerLooper;

    public SessionTracker(AppMeasurementService service, Looper workerLooper) {
        this.service = service;
        this.workerLooper = workerLooper;
    }

    public void assertWorkerThread() {
        if (workerLooper != null && Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The same check under the name the background task uses. */
    public void ensureThread() {
        assertWorkerThread();
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
