// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.os.Handler;
import android.os.Looper;

/** Schedules the upload of recorded events; going to the background flushes after a delay. */
public final class UploadScheduler {
    public final PauseTimer pauseTimer = new PauseTimer();
    public long lastBackgroundElapsed;
    public boolean flushPending;

    public void onBackground(boolean immediate, boolean retry, long elapsedRealtime) {
        lastBackgroundElapsed = elapsedRealtime;
        flushPending = true;
        if (!immediate) {
            pauseTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    flushPending = false;
                }
            }, 1000L);
        } else {
            flushPending = false;
        }
    }

    /** A delayed task on the main looper that can be cancelled. */
    public static final class PauseTimer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable pending;

        public synchronized void schedule(Runnable task, long delayMillis) {
            cancel();
            pending = task;
            handler.postDelayed(task, delayMillis);
        }

        public synchronized void cancel() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}
