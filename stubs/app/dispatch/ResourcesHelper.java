// Stand-in for the check GMS's StringResourceValueReader makes on its context
// (Preconditions.checkNotNull), merged into app.callbacks.TaskDispatcher (kind 24).
package app.dispatch;

import android.content.Context;

public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
    }
}
