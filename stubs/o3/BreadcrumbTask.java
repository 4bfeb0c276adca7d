// Stand-in for Crashlytics' breadcrumb write task (not served): stores one breadcrumb with its time.
package o3;

public final class BreadcrumbTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public BreadcrumbTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeBreadcrumb(timestamp, message);
    }
}
