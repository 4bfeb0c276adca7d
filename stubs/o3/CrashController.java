// Stand-in for Crashlytics' CrashlyticsController (not served): the executor its writes run on, and
// the breadcrumbs it has logged.
package o3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CrashController {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<String> breadcrumbs = new ArrayList<>();

    public synchronized void writeBreadcrumb(long timestamp, String message) {
        breadcrumbs.add(timestamp + " " + message);
    }
}
