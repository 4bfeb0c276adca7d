// Stand-in for com.google.firebase.FirebaseApp as Firebase Installations' PersistedInstallation
// code merged into app.callbacks.TaskDispatcher (kind 26) reads it: its application context and
// app id, and the not-deleted check.
package app.firebase;

import android.content.Context;

public final class FirebaseAppInstance {
    /**
     * Read directly, skipping FirebaseApp's not-deleted check.
     */
    public final Context applicationContext;
    public final String appId;
    private boolean deleted;

    public FirebaseAppInstance(Context applicationContext, String appId) {
        this.applicationContext = applicationContext;
        this.appId = appId;
    }

    public void ensureInitialized() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getAppId() {
        return appId;
    }

    public void delete() {
        deleted = true;
    }
}
