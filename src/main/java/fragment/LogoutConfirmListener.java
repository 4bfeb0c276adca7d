package fragment;

import android.content.Context;
import android.content.DialogInterface;

import api.LoginRequestState;

import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import app.otp.HomeFragment;

import core.AppContainer;

/**
 * "Ya" of the logout question on the account tab: sends the logout command; its reply
 * (ActionCallback 17) clears the session and opens the login screen. callback is the account
 * menu's dispatcher, whose target is the account fragment.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TaskDispatcher callback;

    public LogoutConfirmListener(int kind, TaskDispatcher callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismissed first, so the question is gone while the logout request runs.
        dialogInterface.dismiss();
        // callback.target must be the account fragment (HomeFragment).
        Context context = ((HomeFragment) callback.target).context;
        // The reply goes to ActionCallback 17, which reaches the fragment through this listener.
        new LoginRequestState(context, AppContainer.getInstance(context).session, new ActionCallback(17, this));
    }
}
