// Stand-in for the play-services-base internal handed as the target of the sign-out
// DeferredTask(H1.h_2, H1.w_2) merged into app.ui.DeferredTask; no member of it is used.
package H1;

public class w_2 {
}
