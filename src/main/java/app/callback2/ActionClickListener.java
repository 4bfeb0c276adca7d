/*
 * Routes a button click in a MessageDialogFragment to that fragment's listener: action 0 calls
 * onConfirm, and any other action value calls onCancel, so only 0 confirms.
 */
package app.callback2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MessageDialogFragment owner;
    public final int action;

    public ActionClickListener(MessageDialogFragment messageDialogFragment, int i) {
        this.action = i;
        this.owner = messageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.listener.onConfirm();
                return;
            default:
                this.owner.listener.onCancel();
                return;
        }
    }
}
