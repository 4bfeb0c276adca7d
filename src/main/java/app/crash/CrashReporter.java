package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's name for crash reporting; every way the code records a non-fatal exception goes to
 * FirebaseCrashlytics.recordException.
 */
public final class CrashReporter {
    private static CrashReporter instance;

    private CrashReporter() {
    }

    /**
     * Synchronized so that two threads asking on first use still share one instance.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * record, report and logException behave identically: each goes straight to recordException.
     */
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }
}
