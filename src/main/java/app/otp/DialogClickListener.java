/*
 * Handles a press on a dialog button, with the constructor id choosing the work and also deciding
 * what owner must be. Id 0 expects a TaskDispatcher whose target is a HomeFragment, and builds a
 * LoginRequestState from that fragment's context and request queue. Any other id expects the
 * MenuClickListener that built the commission dialog, and sends a "redeemKomisi" request with an
 * empty map through the fragment's queue.
 */
package app.otp;

import android.content.DialogInterface;

import com.m23.qitakomgrosir.R;

import api.LoginRequestState;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import app.ui.dialog.DialogHelper;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object owner;

    public DialogClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.id) {
            case 0:
                HomeFragment fragment = (HomeFragment) ((TaskDispatcher) this.owner).target;
                new LoginRequestState(fragment.context, fragment.session, new ActionCallback(17, this));
                return;
            default:
                // The confirmation dialog is closed before the request starts, so the same dialog
                // can't send a second request while the reply is pending.
                dialog.dismiss();
                MenuClickListener menuListener = (MenuClickListener) this.owner;
                HomeFragment homeFragment = menuListener.owner;
                DialogHelper loadingDialog = new DialogHelper(homeFragment.context, R.drawable.ic_success, "", "");
                app.callbacks.TaskDispatcher callback = new app.callbacks.TaskDispatcher(this, 27, loadingDialog);
                new LoginRequestState(homeFragment.context).request("redeemKomisi", new HashMap<>(), homeFragment.session, callback);
                return;
        }
    }
}
