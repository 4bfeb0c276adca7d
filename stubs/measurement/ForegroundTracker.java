// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import session.SessionHolder;

/** The moment the app went to the background, for the session tracker in sessionHolder. */
public final class ForegroundTracker {
    public final SessionHolder sessionHolder;
    public final long timestamp;
    public final long elapsed;

    public ForegroundTracker(SessionHolder sessionHolder, long timestamp, long elapsed) {
        this.sessionHolder = sessionHolder;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }
}
