/*
 * The two outcomes a dialog's buttons report: cancel or confirm.
 */
package app.ui.dialog;

public interface DialogCallback {
    void onCancel();
    void onConfirm();
}
