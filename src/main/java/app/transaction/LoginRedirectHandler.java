/*
 * Sends the user to the login screen when the dialog is confirmed. Cancelling does nothing.
 */
package app.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.m23.qitakomgrosir.activity.LoginActivity;

import app.ui.dialog.DialogCallback;

public final class LoginRedirectHandler implements DialogCallback {
    public final Context context;

    public LoginRedirectHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The context must be an Activity, because it is cast to one to close the current screen
        // after login is launched.
        context.startActivity(new Intent(context, LoginActivity.class));
        ((Activity) context).finish();
    }

    @Override
    public void onCancel() {}
}
