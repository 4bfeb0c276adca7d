/*
 * One-method callback that TicketClickListener's close action invokes, if a listener is set, just
 * before it dismisses the dialog.
 */
package app.otp;

public interface CancelListener {
    void onCancelled();
}
