// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.EventRelay;

/** Wraps an app event listener for the measurement service, which calls onEvent. */
public final class b0_2 {
    public final EventRelay listener;

    public b0_2(EventRelay listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
