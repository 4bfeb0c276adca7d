// Stand-in for Play Core's AppUpdateManager implementation as the home screen holds it
// (obfuscated in app-update): requestInfo() is getAppUpdateInfo(), listenerRegistry the install
// state listeners. Wraps the real manager.
package app.billing;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.otp.UpdateHolder;
import app.tasks.TaskInstance;
import app.update.UpdateManager;

public final class BillingClient extends UpdateManager {
    public final ListenerRegistry listenerRegistry;

    public BillingClient(AppUpdateManager manager, Context context) {
        super(manager, context);
        this.listenerRegistry = new ListenerRegistry(manager);
    }

    public TaskInstance requestInfo() {
        return new TaskInstance(manager.getAppUpdateInfo());
    }

    /** The install state listeners of the manager. */
    public static final class ListenerRegistry {
        public final AppUpdateManager manager;

        public ListenerRegistry(AppUpdateManager manager) {
            this.manager = manager;
        }

        public void register(UpdateHolder listener) {
            manager.registerListener(listener);
        }
    }
}
