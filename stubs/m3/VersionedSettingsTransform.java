// Stand-in for Crashlytics' SettingsV3JsonTransform (not served), also used as the clock: settings
// expire cache_duration seconds (default 3600) after now.
package m3;

import org.json.JSONException;
import org.json.JSONObject;

import v3.SettingsModel;
import v3.SettingsTransform;

public class VersionedSettingsTransform implements SettingsTransform {
    public final int version;

    public VersionedSettingsTransform(int version) {
        this.version = version;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public SettingsModel buildSettings(VersionedSettingsTransform clock, JSONObject json) throws JSONException {
        long cacheSeconds = json.optLong("cache_duration", 3600);
        return new SettingsModel(json, clock.currentTimeMillis() + cacheSeconds * 1000L);
    }
}
