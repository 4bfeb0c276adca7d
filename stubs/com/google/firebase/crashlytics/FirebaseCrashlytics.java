// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics is not
// served by the registry). Only the members the app calls: getInstance() and recordException().
// With no crash-report backend, a recorded non-fatal exception goes to the log with its stack.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Records a non-fatal exception; a null throwable is ignored, as the library does. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.w(TAG, "Non-fatal exception recorded", throwable);
    }
}
