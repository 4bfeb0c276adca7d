package purchase;

import permissions.DialogCallback;
import permissions.PurchaseTask;

/**
 * Answer of the permission dialogs (AppUtils.showPermissionDialog / showPermissionSettingsDialog)
 * under the names the screens implement: applyItem() when the user agrees, acquire() when the
 * user declines or is sent to the settings.
 */
public interface PurchaseCallback extends DialogCallback {
    void acquire(PurchaseTask task, int requestCode);

    void applyItem(PurchaseTask task, int requestCode);

    /**
     * Confirm maps to applyItem and cancel to acquire, so a screen implements only these two
     * methods.
     */
    @Override
    default void onDialogConfirm(PurchaseTask task, int requestCode) {
        applyItem(task, requestCode);
    }

    @Override
    default void onDialogCancel(PurchaseTask task, int requestCode) {
        acquire(task, requestCode);
    }
}
