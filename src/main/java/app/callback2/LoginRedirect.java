/*
 * On confirm, opens LoginActivity from the context of the TransaksiFragment held by the listener's
 * target, then finishes that context as an Activity; cancel does nothing. Either cast throws
 * ClassCastException if the target or the context is of another type.
 */
package app.callback2;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.DialogCallback;

import com.m23.qitakomgrosir.activity.LoginActivity;

public class LoginRedirect implements DialogCallback {
    public final TransaksiClickListener host;
    /** host under the name the kolektif sheets (UiTaskRunnable 6, 10) read. */
    public final TransaksiClickListener link;

    public LoginRedirect(TransaksiClickListener host) {
        this.host = host;
        this.link = host;
    }
    @Override
    public void onConfirm() {
        ((TransaksiFragment) host.target).context.startActivity(
                new Intent(((TransaksiFragment) host.target).context,
                        LoginActivity.class));
        ((Activity) ((TransaksiFragment) host.target).context).finish();

    }

    @Override
    public void onCancel() {}
}
