// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** The event logger's switches. */
public final class EventFlags {
    public static final FeatureFlags ENABLE_BACKGROUND_LOG = new FeatureFlags("measurement.background_log", false);

    private EventFlags() {
    }
}
