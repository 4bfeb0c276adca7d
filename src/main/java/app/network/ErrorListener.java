package app.network;

import app.ui.dialog.DialogCallback;

/**
 * Callback of the custom update popup (the confirm sheet of UiTaskRunnable 23): confirming falls
 * back to the custom update, i.e. opens the update link; cancelling leaves the app as it is.
 */
public interface ErrorListener extends DialogCallback {
    void fallbackToCustomUpdate2();

    /**
     * Implementors supply fallbackToCustomUpdate2; confirming reaches it through this default.
     */
    @Override
    default void onConfirm() {
        fallbackToCustomUpdate2();
    }
}
