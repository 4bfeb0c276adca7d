package permissions;

/**
 * Asks the host to explain a permission: onDialogConfirm before asking again (the user denied it
 * once), onDialogCancel when it was denied for good and only the settings can grant it.
 */
public interface DialogCallback {
    /**
     * The task carries what the dialog needs to ask again.
     */
    void onDialogConfirm(PurchaseTask task, int requestCode);

    /**
     * The denial has already reached the listener before this is called.
     */
    void onDialogCancel(PurchaseTask task, int requestCode);
}
