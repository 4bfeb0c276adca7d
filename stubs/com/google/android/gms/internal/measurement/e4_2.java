// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

/** The session-reset flag: c() tells whether a timed-out session resets the app instance id. */
public final class e4_2 {
    public static boolean resetOnTimeout = true;

    public static boolean c() {
        return resetOnTimeout;
    }
}
