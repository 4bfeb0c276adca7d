// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import java.util.UUID;

/** The app instance id used by measurement; reset gives a new one. */
public final class IdentityManager {
    public String appInstanceId = UUID.randomUUID().toString();

    public void reset() {
        appInstanceId = UUID.randomUUID().toString();
    }
}
