// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served): the holder of the session tracker, merged into app.ui.dialog.UiTaskRunnable task 25.
package session;

public final class SessionHolder {
    public Object tracker;

    public SessionHolder(Object tracker) {
        this.tracker = tracker;
    }
}
