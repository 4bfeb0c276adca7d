// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import java.util.ArrayList;
import java.util.List;

/** The queue of recorded events of the processor; prepare() drops what was already uploaded. */
public final class MeasurementDatabase extends UploadComponent {
    public final List<byte[]> rows = new ArrayList<>();
    public int uploadedCount;

    public MeasurementDatabase(EventProcessor processor) {
        super(processor);
    }

    public synchronized void prepare() {
        int count = Math.min(uploadedCount, rows.size());
        rows.subList(0, count).clear();
        uploadedCount = 0;
    }
}
