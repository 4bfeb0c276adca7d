// Stand-in for a Firebase Crashlytics report model (CrashlyticsReport, not served), under the name
// the report builder merged into app.ui.dialog.ModelRegistry imports.
package app.report;

/** A crash report: the SDK and app identity, and its optional session, files and exit info. */
public final class SessionInfo {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String buildVersion;
    public final String displayVersion;
    public final ProductSearchAdapter session;
    public final EventInfo ndkPayload;
    public final PlatformInfo appExitInfo;

    public SessionInfo(String sdkVersion, String gmpAppId, Integer platform, String installationUuid, String firebaseInstallationId, String buildVersion, String displayVersion, ProductSearchAdapter session, EventInfo ndkPayload, PlatformInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }
}
