// Stand-in for the event listener of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), under the name the merged code imports.
package events;

import android.os.Bundle;

import analytics.ClientEventListener;

/** Passes a measurement event on to its target; kind 1 hands it to a ClientEventListener. */
public final class EventRelay {
    public final int kind;
    public final Object target;

    public EventRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (kind == 1 && target instanceof ClientEventListener) {
            ((ClientEventListener) target).onClientEvent(origin, params);
        }
    }
}
