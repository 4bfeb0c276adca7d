/*
 * Handles the two buttons of a confirm/cancel dialog whose KolektifDialogState sits in the payload
 * of a shared UiTaskRunnable. Mode 0 calls the state's DialogCallback onConfirm and any other mode
 * calls onCancel. A null callback is skipped, and in both branches the AppDialog is dismissed
 * afterwards, so the dialog closes even when no callback is set.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.dialog.DialogCallback;
import app.scan.KolektifDialogState;
import app.ui.AppDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable holder;

    public DialogActionClickListener(UiTaskRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final KolektifDialogState kolektifDialogState = (KolektifDialogState) holder.payload;
                DialogCallback dialogCallback = (DialogCallback) kolektifDialogState.callback;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                ((AppDialog) kolektifDialogState.dialog).dismiss();
                return;
            default:
                final KolektifDialogState kolektifDialogState2 = (KolektifDialogState) holder.payload;
                DialogCallback dialogCallback2 = (DialogCallback) kolektifDialogState2.callback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onCancel();
                }
                ((AppDialog) kolektifDialogState2.dialog).dismiss();
        }
    }
}
