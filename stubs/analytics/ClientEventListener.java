// Stand-in for a listener interface of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), under the name the merged code imports.
package analytics;

import android.os.Bundle;

/** Gets the events the measurement client reports about itself. */
public interface ClientEventListener {
    void onClientEvent(String origin, Bundle params);
}
