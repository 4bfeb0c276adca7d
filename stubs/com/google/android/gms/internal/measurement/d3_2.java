// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

/** Values of the session flag group. */
public final class d3_2 {
    public boolean sessionUserParam = true;
}
