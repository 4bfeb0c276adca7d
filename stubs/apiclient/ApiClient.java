// Stand-in for play-services-base's Api.Client as GoogleApiManager drives it (AdapterUpdateRunnable 22).
package apiclient;

import common.ClientCallbacks;

import java.util.Collections;
import java.util.Set;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public boolean isConnected() {
        return connected;
    }

    public Set requiredScopes() {
        return Collections.emptySet();
    }

    /**
     * Connects and reports onConnected synchronously, where real clients connect asynchronously.
     */
    public void connect(ClientCallbacks callbacks, Set scopes) {
        connected = true;
        if (callbacks != null) {
            callbacks.onConnected();
        }
    }

    public void disconnectWithError(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
