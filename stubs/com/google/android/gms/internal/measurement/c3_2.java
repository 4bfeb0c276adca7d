// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

/** Holder of the session flag group: j is the instance, i supplies a d3_2. */
public final class c3_2 {
    public static final c3_2 j = new c3_2();
    public final FlagSupplier i = new FlagSupplier(new d3_2());
}
