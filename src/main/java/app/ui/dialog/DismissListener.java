/*
 * Handles a dialog's dismissal according to kind. Kind 0 runs the DismissCallback stored in the
 * icon field of the DialogHelper behind a UiActionTask. Kind 1 only touches that helper. Kinds 2
 * and 3 decrement App.pendingCount through a ContextHolder or an AlertDialogHelper. Any other kind
 * forwards the dialog to a DialogFragment's onDismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.m23.qitakomgrosir.models.common.App;

import app.alert.AlertDialogHelper;
import app.holder.ContextHolder;
import app.tasks.UiActionTask;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch(this.kind) {
            case 0:
                DismissCallback callback = (DismissCallback) ((DialogHelper) ((UiActionTask) this.target).target).icon;
                if (callback != null) {
                    callback.onDismiss();
                }
                break;
            case 1:
                ((DialogHelper) ((UiActionTask) this.target).target).getClass();
                break;
            case 2:
                UiTaskRunnable runnable2 = (UiTaskRunnable) this.target;
                ((App) ((Context) ((ContextHolder) runnable2.payload).context).getApplicationContext()).pendingCount--;
                break;
            case 3:
                UiTaskRunnable runnable = (UiTaskRunnable) this.target;
                ((App) ((Context) ((AlertDialogHelper) runnable.payload).context).getApplicationContext()).pendingCount--;
                break;
            default:
                androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
                Dialog dialog = fragment.getDialog();
                // The fragment is notified only while it still has a dialog.
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
        }
    }

}
