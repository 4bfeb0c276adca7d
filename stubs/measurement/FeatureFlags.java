// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** A measurement feature switch with its default value. */
public final class FeatureFlags {
    public static final FeatureFlags sessionResetFlag = new FeatureFlags("measurement.session.reset_id", true);
    public static final FeatureFlags firstRunParamFlag = new FeatureFlags("measurement.session.first_run_param", true);
    public static final FeatureFlags sessionUserParamFlag = new FeatureFlags("measurement.session.user_param", true);

    public final String name;
    public final boolean defaultValue;

    public FeatureFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
