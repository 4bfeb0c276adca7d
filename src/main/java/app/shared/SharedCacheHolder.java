/*
 * Keeps one process-wide BiometricAvailabilityChecker. The static initializer creates the sole
 * holder with an empty cache, and getCache fills that cache on its first call and returns the same
 * checker after that.
 */
package app.shared;

import android.content.Context;

import app.transaction.BiometricAvailabilityChecker;

public final class SharedCacheHolder {
    public static final SharedCacheHolder instance;
    public BiometricAvailabilityChecker cache;

    static {
        final SharedCacheHolder holder = new SharedCacheHolder();
        holder.cache = null;
        instance = holder;
    }

    // Lazily creates one shared checker, bound to the application context when available.
    public static BiometricAvailabilityChecker getCache(final Context context) {
        // Locking on the holder means concurrent first calls build only one checker, so the null
        // check must stay inside the lock.
        synchronized (instance) {
            if (instance.cache == null) {
                final Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                instance.cache = new BiometricAvailabilityChecker(appContext, (byte) 0);
            }
            return instance.cache;
        }
    }
}
