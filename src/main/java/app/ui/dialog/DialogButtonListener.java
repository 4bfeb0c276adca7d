/*
 * Routes a dialog button click to the DialogCallback kept in the AlertDialogHelper that the task
 * targets, then dismisses that helper's dialog. Kind 0 calls onConfirm and every other kind calls
 * onCancel. A null callback is skipped, but the dialog is dismissed either way.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.alert.AlertDialogHelper;
import app.tasks.UiActionTask;

public final class DialogButtonListener implements View.OnClickListener {
    public final UiActionTask holder;
    public final int kind;

    public DialogButtonListener(UiActionTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss(), so it still sees the dialog while it is open.
        switch(this.kind) {
            case 0:
                AlertDialogHelper confirmHelper = (AlertDialogHelper) this.holder.target;
                DialogCallback confirmCallback = (DialogCallback) confirmHelper.callback;
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }

                ((Dialog) confirmHelper.dialog).dismiss();
                return;
            default:
                AlertDialogHelper cancelHelper = (AlertDialogHelper) this.holder.target;
                DialogCallback cancelCallback = (DialogCallback) cancelHelper.callback;
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }

                ((Dialog) cancelHelper.dialog).dismiss();
        }
    }
}
