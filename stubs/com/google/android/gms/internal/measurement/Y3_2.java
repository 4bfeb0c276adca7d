// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

/** Holder of the background-logging flag group: j is the instance, i supplies a Z3_2. */
public final class Y3_2 {
    public static final Y3_2 j = new Y3_2();
    public final FlagSupplier i = new FlagSupplier(new Z3_2());
}
