// Stand-in for Crashlytics' DefaultSettingsJsonTransform (not served): settings of an unknown
// version get the default one-hour cache.
package app.bridge;

import m3.VersionedSettingsTransform;

import org.json.JSONObject;

import v3.SettingsModel;
import v3.SettingsTransform;

public final class ProductListAdapter implements SettingsTransform {
    @Override
    public SettingsModel buildSettings(VersionedSettingsTransform clock, JSONObject json) {
        return new SettingsModel(json, clock.currentTimeMillis() + 3600 * 1000L);
    }
}
