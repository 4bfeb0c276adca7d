package app.listeners;

import android.app.Activity;
import android.os.Parcelable;

import com.m23.qitakomgrosir.utils.Tools;

import app.ui.dialog.DialogCallback;

/**
 * The confirm step of ending a device login (ClickDispatcher 4): on OK the PIN is asked and the
 * login is deleted with it (ResultCallback 0); cancel does nothing.
 */
public final class DeviceActionCallback implements DialogCallback {
    public final Activity activity;
    public final Parcelable data;
    public final int mode;

    public DeviceActionCallback(Activity activity, Parcelable data, int mode) {
        this.activity = activity;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public void onConfirm() {
        // The PIN comes first. Only ResultCallback, given the same activity, data and mode,
        // deletes the login.
        Tools.showPinDialog(activity, new ResultCallback(activity, data, mode));
    }

    /**
     * Cancelling sends nothing and leaves the login in place.
     */
    @Override
    public void onCancel() {
    }
}
