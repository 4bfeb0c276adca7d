// Stand-in for com.google.android.gms.common.api.internal.GoogleApiManager (obfuscated in
// play-services-base), the first argument of the sign-out DeferredTask(H1.h_2, H1.w_2) merged
// into app.ui.DeferredTask; no member of it is used.
package H1;

public class h_2 {
}
