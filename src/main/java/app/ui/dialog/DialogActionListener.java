/*
 * Sends a click on one of an alert's two buttons to its result callback and then closes the alert.
 * The owner's payload must be an AlertDialogHelper whose callback is a DialogResultCallback and
 * whose dialog is a Dialog. Mode 0 reports the positive choice and any other mode the negative
 * one, and the callback always runs before the dismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.alert.AlertDialogHelper;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable owner;

    public DialogActionListener(UiTaskRunnable uiTaskRunnable, int i) {
        this.mode = i;
        this.owner = uiTaskRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) this.owner.payload;
                ((DialogResultCallback) alertDialogHelper.callback).onPositive();
                ((Dialog) alertDialogHelper.dialog).dismiss();
                return;
            default:
                AlertDialogHelper alertDialogHelper2 = (AlertDialogHelper) this.owner.payload;
                ((DialogResultCallback) alertDialogHelper2.callback).onNegative();
                ((Dialog) alertDialogHelper2.dialog).dismiss();
                return;
        }
    }
}
