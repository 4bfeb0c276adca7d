// Stand-in for the Play Core app-update component module (obfuscated in app-update): the
// application context the update manager is built with.
package app.module;

import android.content.Context;

public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context, byte unused) {
        this.context = context;
    }
}
