// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.util.Log;

/** The measurement log, one channel per level. */
public final class MeasurementLogger extends MeasurementComponent {
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel info = new LogChannel(Log.INFO);
    /** The info channel under its second name. */
    public final LogChannel infoLog = info;
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
}
