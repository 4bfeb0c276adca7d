// Stand-in for com.google.android.gms.common.api.Api.AbstractClientBuilder of the ClientTelemetry
// API, as the merged Api constructor in app.callbacks.TaskDispatcher (kind 14) keeps it.
package app.telemetry;

public abstract class TelemetryClientBuilder {
}
