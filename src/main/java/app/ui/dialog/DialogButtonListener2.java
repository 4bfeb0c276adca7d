/*
 * Handles the two buttons of a pending dialog: action 0 asks for a PIN before confirming, and any
 * other action closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.m23.qitakomgrosir.utils.Tools;

import app.listeners.ActionHandler;
import app.tasks.UiActionTask;

public final class DialogButtonListener2 implements View.OnClickListener {

    public final UiActionTask host;
    public final int action;

    public DialogButtonListener2(UiActionTask host, int method) {
        this.action = method;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PendingDialogTask cmp = (PendingDialogTask) host.target;
                // Disabling the confirm button first stops further taps from opening a second PIN
                // dialog while this one is up.
                cmp.confirmButton.setEnabled(false);
                // The PIN result goes to an ActionHandler built with this listener and code 2.
                Tools.showPinDialog(cmp.context, new ActionHandler(this, 2));
                break;
            }
            default: {
                ((PendingDialogTask) host.target).dialog.dismiss();
            }
        }
    }

}
