/*
 * Two-outcome callback that DialogActionListener calls before it dismisses the alert.
 */
package app.ui.dialog;

public interface DialogResultCallback {
    void onNegative();

    void onPositive();
}
