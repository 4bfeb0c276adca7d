// Stand-in for the obfuscated "H1.w_2": the play-services-base internal handed as the target of the
// sign-out DeferredTask(H1.h_2, H1.w_2) merged into app.ui.DeferredTask (no member used there).
package H1;

public abstract class w_2 {
}
