// Stand-in for appcompat's ActivityRecreator (private statics): the framework's performStopActivity
// methods found by reflection, with and without the reason argument; null where absent.
package support;

import java.lang.reflect.Method;

public final class RecreatorHelper {
    public static final Method stopWithReason = find(true);
    public static final Method stop = find(false);

    private RecreatorHelper() {
    }

    private static Method find(boolean withReason) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = withReason
                    ? activityThread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : activityThread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
