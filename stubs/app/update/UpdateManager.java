// Stand-in for Play Core's AppUpdateManager implementation (obfuscated in app-update), whose
// members the home screen's update flow uses directly: the service behind it and the app context.
// The work is done by the real AppUpdateManager it wraps.
package app.update;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.otp.UpdateHolder;

public class UpdateManager {
    public final AppUpdateManager manager;
    public final Context context;
    public final UpdateService service;

    public UpdateManager(AppUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        this.service = new UpdateService(manager);
    }

    public void unregisterListener(UpdateHolder listener) {
        manager.unregisterListener(listener);
    }

    /** Starts the update flow of the given type through the launcher; false when it cannot. */
    public boolean startUpdateFlowForResult(UpdateInfo info, ActivityResultLauncher launcher, UpdateOptions options) {
        return manager.startUpdateFlowForResult(info.info, launcher, options.options);
    }
}
