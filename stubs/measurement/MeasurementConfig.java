// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import java.util.HashMap;
import java.util.Map;

/** Measurement settings: feature switches, overridable per app id, and the flush mode. */
public final class MeasurementConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();
    public boolean flushDeferred;

    public boolean isFlushDeferred() {
        return flushDeferred;
    }

    public boolean isEnabled(String appId, FeatureFlags flag) {
        return isFeatureEnabled(appId, flag);
    }

    public boolean isFeatureEnabled(String appId, FeatureFlags flag) {
        Boolean value = overrides.get(appId == null ? flag.name : appId + "/" + flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
