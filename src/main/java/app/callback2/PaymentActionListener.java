/*
 * Outcome of a confirm-or-cancel prompt, driven by ActionClickListener.
 */
package app.callback2;

public interface PaymentActionListener {
    void onCancel();

    void onConfirm();
}
