// Stand-in for FirebaseCrashlytics under the obfuscated name the code calls it by (k3.c_2):
// a() = getInstance(), b(t) = recordException(t). Crashlytics is not served; this forwards to the
// FirebaseCrashlytics stand-in.
package k3;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
