package dialogs;

/**
 * The cancel button of a confirm dialog was pressed (or the dialog was cancelled).
 */
public interface ConfirmCallback {
    /**
     * Takes no argument, so each dialog needs its own callback.
     */
    void onCancel();
}
