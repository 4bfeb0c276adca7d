/*
 * Asks for a PIN before acting on a pending dialog: action 0 disables the confirm button and
 * reports with code 3, and any other action reports with code 4 and leaves the buttons as they
 * are.
 */
package app.ui.dialog;

import android.view.View;

import com.m23.qitakomgrosir.utils.Tools;

import app.listeners.ActionHandler;
import app.tasks.UiActionTask;

public final class RetryClickListener implements View.OnClickListener {

    public final UiActionTask host;
    public final int action;

    public RetryClickListener(UiActionTask host, int method) {
        this.action = method;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PendingDialogTask cmp = (PendingDialogTask) host.target;
                // Disabled before the PIN dialog opens, so the confirm button cannot start a
                // second request in the meantime.
                cmp.confirmButton.setEnabled(false);
                Tools.showPinDialog(cmp.context, new ActionHandler(this, 3));
                break;
            }
            default: {
                Tools.showPinDialog(((PendingDialogTask) host.target).context,
                        new ActionHandler(this, 4));
             }
        }
    }

}
