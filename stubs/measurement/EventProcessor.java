// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * The upload side of the measurement service: its components, a queue of work that waits until
 * they are all initialized, and the replies of the upload requests.
 */
public final class EventProcessor {
    public final Context context;
    public LifecycleHook lifecycleHook;
    public MeasurementDatabase database;
    public AnalyticsStore store = new AnalyticsStore();
    public ComponentInitializer componentInitializer;
    public ConnectionMonitor connectionMonitor;
    public EventUtils eventUtils;
    public ConfigLoader configLoader;
    public ServiceStarter serviceStarter;
    public int initializedCount;
    public int expectedCount;
    public boolean initialized;
    public int lastResponseCode;
    private final EventConfig eventConfig = new EventConfig();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final Worker worker;
    private final Clock clock = new Clock();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public EventProcessor(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("measurement-worker");
        thread.start();
        this.worker = new Worker(thread.getLooper());
        logger.initialize();
    }

    public Worker worker() {
        return worker;
    }

    public EventConfig eventConfig() {
        return eventConfig;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public Clock clock() {
        return clock;
    }

    public static void ensureDatabase(MeasurementDatabase database) {
        if (database == null) {
            throw new IllegalStateException("Upload component not created");
        }
        if (!database.initialized) {
            throw new IllegalStateException("Component not initialized: " + database.getClass());
        }
    }

    /** Queues work until the processor is initialized, then runs it. */
    public synchronized void enqueue(Runnable task) {
        queue.add(task);
        if (initialized) {
            processQueue();
        }
    }

    public void processQueue() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = queue.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** Reply of an upload request: a 2xx reply marks the queued rows as uploaded. */
    public void handleResponse(String url, int statusCode, Throwable error, byte[] body, Map headers) {
        lastResponseCode = statusCode;
        if (error == null && statusCode >= 200 && statusCode < 300) {
            if (database != null) {
                synchronized (database) {
                    database.uploadedCount = database.rows.size();
                }
                database.prepare();
            }
            if (componentInitializer != null) {
                componentInitializer.lastUploadTimer.set(clock.currentTimeMillis());
            }
            logger.debugLog.logValue(statusCode, "Successful upload. Got network response. code, size");
        } else {
            logger.errorLog.logWithArgs(url, statusCode, "Network upload failed");
        }
    }

    /** The worker thread of the processor. */
    public static final class Worker {
        public final Handler handler;

        public Worker(Looper looper) {
            this.handler = new Handler(looper);
        }

        public void checkOnWorker() {
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The wall clock of the processor. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
