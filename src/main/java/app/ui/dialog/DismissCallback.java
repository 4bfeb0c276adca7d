/*
 * Runs when a dialog closes; DismissListener kind 0 calls it.
 */
package app.ui.dialog;

public interface DismissCallback {
    void onDismiss();
}
