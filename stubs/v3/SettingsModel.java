// Stand-in for Crashlytics' Settings (not served): the settings JSON and when it expires.
package v3;

import org.json.JSONObject;

public final class SettingsModel {
    public final JSONObject json;
    public final long expiresAtMillis;

    public SettingsModel(JSONObject json, long expiresAtMillis) {
        this.json = json;
        this.expiresAtMillis = expiresAtMillis;
    }
}
