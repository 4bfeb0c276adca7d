// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served): the component that reaches the measurement service (app.data.CallbackDispatcher.logEvent).
package measurement;

public final class MeasurementBridge {
    public MeasurementHost host;
}
