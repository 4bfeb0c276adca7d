// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Records measurement events and user properties for upload. */
public final class AppEventLogger extends MeasurementComponent {
    public final List<Bundle> events = new ArrayList<>();
    public final Bundle userProperties = new Bundle();

    public void logEvent(long timestampMillis, Bundle params, String origin, String name) {
        logTimedEvent(timestampMillis, params, origin, name);
    }

    public void logTimedEvent(long timestampMillis, Bundle params, String origin, String name) {
        logEvent(origin, name, params, true, true, timestampMillis);
    }

    public synchronized void logEvent(String origin, String name, Bundle params, boolean hasListeners, boolean checkConsent, long timestampMillis) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", timestampMillis);
        events.add(event);
    }

    public synchronized void setUserProperty(long timestampMillis, Object value, String origin, String name) {
        userProperties.putString(name, String.valueOf(value));
        userProperties.putLong(name + "_set", timestampMillis);
    }
}
