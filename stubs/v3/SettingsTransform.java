// Stand-in for Crashlytics' SettingsJsonTransform (not served): builds settings from the JSON.
package v3;

import m3.VersionedSettingsTransform;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    SettingsModel buildSettings(VersionedSettingsTransform clock, JSONObject json) throws JSONException;
}
