/*
 * Handles an entered PIN, with mode also fixing the types of owner and data. Mode 0 expects a
 * DeviceListActivity and a DeviceLoginModel. It sends an encrypted "hapusLogin" command with the
 * login id and PIN on the activity's request queue, and a SubmitCallback with a loading dialog
 * takes the reply. Other modes expect a MethodListener and an ActivityResult from an image pick,
 * and upload the picked image with the PIN.
 */
package app.listeners;

import android.os.Parcelable;
import android.provider.MediaStore;

import api.BaseRequest;
import api.LoginRequestState;
import app.crash.CrashReporter;
import host.PinListener;
import helpers.EditTextHelper;
import loading.LoadingHelper;
import app.ui.dialog.DialogHelper;
import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.models.objects.DeviceLoginModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * Handles an entered PIN: mode 0 deletes a device login, any other mode uploads the picked QR image.
 */
public final class ResultCallback implements PinListener {
    public final int mode;
    public final Object owner;
    public final Parcelable data;

    public ResultCallback(Object owner, Parcelable parcelable, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = parcelable;
    }

    @Override // app.handlers.PinListener
    public final void onResult(LoadingHelper loadingHelper) {
        int currentMode = this.mode;
        Object payload = this.data;
        final Object source = this.owner;
        switch (currentMode) {
            case 0:
                String pin = (String) loadingHelper.value;
                DeviceListActivity deviceListActivity = (DeviceListActivity) source;
                DialogHelper dialogHelper = new DialogHelper(deviceListActivity, 2131231026, "", "");
                String id = ((DeviceLoginModel) payload).getId();
                RequestQueue alertDialogHelper = deviceListActivity.session;
                BaseRequest loginRequestState = new LoginRequestState(deviceListActivity);
                HashMap params = EditTextHelper.newHashMap("id", id);
                try {
                    // If adding the PIN fails, the error is reported and logged, but the request
                    // is still sent.
                    params.put("pin", pin);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.reportErrorLog(deviceListActivity, "HapusLoginRequest EncryptRSA()", e);
                }
                // Set before sendCommand so the flag is already in place for this command.
                loginRequestState.encrypted = Boolean.TRUE;
                loginRequestState.sendCommand("hapusLogin", params, alertDialogHelper, new SubmitCallback(this, 6, dialogHelper));
                return;
            default:
                // Here owner is a MethodListener and the activity is taken from it, unlike mode 0,
                // where owner is the activity itself.
                KasirManageMethodActivity kasirManageMethodActivity = ((MethodListener) source).activity;
                try {
                    String pinValue = (String) loadingHelper.value;
                    // The decoded bitmap is stored on the activity and then passed to the upload.
                    // Only IOException is caught, so a result with no intent or URI fails past
                    // this try.
                    kasirManageMethodActivity.qrBitmap = MediaStore.Images.Media.getBitmap(kasirManageMethodActivity.getContentResolver(), ((androidx.activity.result.ActivityResult) payload).getData().getData());
                    KasirManageMethodActivity.uploadQrCode(kasirManageMethodActivity, pinValue, kasirManageMethodActivity.qrBitmap);
                    return;
                } catch (IOException e) {
                    // An unreadable image becomes an unchecked exception, so nothing is uploaded
                    // and the error propagates out of the callback.
                    throw new RuntimeException(e);
                }
        }
    }
}
