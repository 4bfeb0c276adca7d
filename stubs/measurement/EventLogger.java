// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served): the service-side event log with its per-level channels, as app.data.CallbackDispatcher
// (logEvent) picks them: level 1 error, 2 warning, 4 info, 5 debug (each with flagged/alternate
// variants), anything else verbose.
package measurement;

import android.util.Log;

public final class EventLogger extends MeasurementComponent {
    public final LogChannel level1 = new LogChannel(Log.ERROR);
    public final LogChannel level2 = new LogChannel(Log.WARN);
    public final LogChannel level2Flagged = new LogChannel(Log.WARN);
    public final LogChannel level2Alternate = new LogChannel(Log.WARN);
    public final LogChannel level4 = new LogChannel(Log.INFO);
    public final LogChannel level5 = new LogChannel(Log.DEBUG);
    public final LogChannel level5Flagged = new LogChannel(Log.DEBUG);
    public final LogChannel level5Alternate = new LogChannel(Log.DEBUG);
    public final LogChannel otherLevel = new LogChannel(Log.VERBOSE);
}
