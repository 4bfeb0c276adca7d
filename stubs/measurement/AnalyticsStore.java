// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import java.util.ArrayList;
import java.util.List;

/** Events waiting for upload. */
public final class AnalyticsStore {
    public final List<byte[]> pending = new ArrayList<>();
}
