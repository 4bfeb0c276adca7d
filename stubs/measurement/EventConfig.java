// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Upload settings of the processor; it knows the store the events go to. */
public final class EventConfig {
    public AnalyticsStore store;
    public long uploadIntervalMillis = 60L * 60L * 1000L;
}
