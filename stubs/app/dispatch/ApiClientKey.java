// Stand-in for com.google.android.gms.common.api.Api.ClientKey, the key of a GMS client API, as the
// merged Api constructor in app.callbacks.TaskDispatcher (kind 14, "ClientTelemetry.API") takes it.
package app.dispatch;

public final class ApiClientKey {
}
