// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served): the measurement service core of a Service, created once, with its event log.
package measurement;

import android.app.Service;

public final class MeasurementHost {
    private static MeasurementHost instance;

    public final EventLogger logger = new EventLogger();

    private MeasurementHost() {
        logger.initialize();
    }

    public static synchronized MeasurementHost getInstance(Service service, Object config, Object initTime) {
        if (instance == null) {
            instance = new MeasurementHost();
        }
        return instance;
    }

    public static void checkInitialized(EventLogger logger) {
        MeasurementComponent.require(logger);
    }
}
