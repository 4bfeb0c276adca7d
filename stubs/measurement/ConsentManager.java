// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** The measurement preferences: session state and the app-in-background flag. */
public final class ConsentManager extends MeasurementComponent {
    /** A session ends after 30 minutes without activity. */
    public long sessionTimeoutMillis = 30L * 60L * 1000L;
    public final ValueStore<Boolean> backgroundFlag = new ValueStore<>(false);
    public final ValueStore<Boolean> newSessionPending = new ValueStore<>(true);
    public final ValueStore<Long> lastActiveTime = new ValueStore<>(0L);
    public final ValueStore<Long> sessionStartSeconds = new ValueStore<>(0L);
    public final ValueStore<String> sessionTag = new ValueStore<>(null);

    public boolean isSessionTimedOut(long now) {
        return now - lastActiveTime.get() > sessionTimeoutMillis;
    }
}
