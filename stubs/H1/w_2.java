// Stand-in for the obfuscated "H1.w_2": the play-services-base internal handed as the target of the
// sign-out DeferredTask(H1.h_2, H1.w_2) merged into app.ui.DeferredTask (no member used there), and
// the type CetakActivity gives its printer-choice dialog builder (s2.b_2, the
// MaterialAlertDialogBuilder stand-in): j = the builder's parameters, b() = show the dialog.
package H1;

public abstract class w_2 {
    /** The builder's parameters (f.b_2 for the dialog builder). */
    public Object j;

    /** Builds and shows what the parameters describe. */
    public abstract Object b();
}
