// Stand-in for the app-update service of Play Core's AppUpdateManager (obfuscated in app-update):
// the connection the install requests go through and the library's logger. Completing an update
// goes to the real manager.
package app.update;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.logging.ServiceLogger;
import app.service.ServiceConnector;

public final class UpdateService {
    public static final ServiceLogger logger = new ServiceLogger("AppUpdateService");
    public final AppUpdateManager manager;
    public final ServiceConnector connector;

    public UpdateService(AppUpdateManager manager) {
        this.manager = manager;
        // Requests run on the main thread here; Play Core uses a background thread.
        this.connector = new ServiceConnector(new Handler(Looper.getMainLooper()));
    }
}
