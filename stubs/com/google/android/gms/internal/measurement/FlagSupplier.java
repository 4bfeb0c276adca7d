// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

/** Supplies the current values of a group of measurement flags; b() returns them. */
public final class FlagSupplier {
    private final Object flags;

    public FlagSupplier(Object flags) {
        this.flags = flags;
    }

    public Object b() {
        return flags;
    }
}
