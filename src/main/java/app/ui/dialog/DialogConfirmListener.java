package app.ui.dialog;

/**
 * The button of a one-button notice (app.alert.AlertDialogHelper): runs the notice's close action.
 */
public interface DialogConfirmListener {
    /**
     * Takes no arguments, so the listener must hold whatever the close action needs.
     */
    void onConfirm();
}
