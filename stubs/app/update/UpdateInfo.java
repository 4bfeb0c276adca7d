// Stand-in for Play Core's AppUpdateInfo as the home screen's update flow reads it (fields where
// the library has getters; the pending intent of an update type, which the library keeps
// internal). Wraps the real AppUpdateInfo.
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateInfo {
    public final AppUpdateInfo info;
    public final int installStatus;
    public final int updateAvailability;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.installStatus = info.installStatus();
        this.updateAvailability = info.updateAvailability();
    }

    /**
     * Whether an update of the given type can be started: the library only has an intent for the
     * allowed types. Null when it has none.
     */
    public Object getPendingIntent(UpdateOptions options) {
        // A non-null result is the AppUpdateInfo itself, not a PendingIntent.
        return info.isUpdateTypeAllowed(options.options) ? info : null;
    }
}
