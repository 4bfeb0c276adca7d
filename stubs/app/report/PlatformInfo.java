// Stand-in for a Firebase Crashlytics report model (CrashlyticsReport, not served), under the name
// the report builder merged into app.ui.dialog.ModelRegistry imports.
package app.report;

/** Why the app process last ended, as the platform reported it. */
public final class PlatformInfo {
    public final int reason;
    public final long timestamp;

    public PlatformInfo(int reason, long timestamp) {
        this.reason = reason;
        this.timestamp = timestamp;
    }
}
