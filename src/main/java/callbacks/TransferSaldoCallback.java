package callbacks;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.TransferSaldoActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import api.BaseResponse;
import app.alert.AlertDialogHelper;
import app.listeners.MultiCallbackHandler;
import app.ui.dialog.DialogHelper;
import graphics.DrawableUtils;
import loading.LoadingHelper;
import transfer.TransferConfirmTask;

/**
 * Reply of transferSaldo {downline, nominal, force_transfer, auth_type, transfer_auth}. The loading
 * dialog closes first. A done transfer shows the server's message and closing it closes the
 * transfer screen. Code 409 means the same transfer was just made: the user is asked whether to
 * send it again anyway (force_transfer=1, through MultiCallbackHandler 20). Any other refusal shows
 * the server's message.
 */
public final class TransferSaldoCallback implements ResponseListener {
    /**
     * The caller sets these fields before the request is sent. downline, nominal and helper are
     * used again only to resend after a 409.
     */
    public TransferSaldoActivity activity;
    public DialogHelper dialog;
    public String downline;
    public String nominal;
    public LoadingHelper helper;

    @Override
    public Boolean onError(VolleyError error) {
        // The loading dialog closes on the error path as well as on a reply.
        this.dialog.dismissDialog();
        // Not handled here: the request shows its connection error dialog.
        return Boolean.FALSE;
    }

    @Override
    public void onResponse(JSONObject json) {
        TransferSaldoActivity activity = this.activity;
        this.dialog.dismissDialog();
        try {
            BaseResponse response = new BaseResponse(json, activity);
            if (response.success) {
                // activity::finish runs only when the success notice is closed, so the transfer
                // screen stays open until then.
                new AlertDialogHelper(activity, R.drawable.ic_success, activity.getString(R.string.success_title), response.message, activity::finish);
            } else if (response.statusCode == 409) {
                TransferConfirmTask task = new TransferConfirmTask(activity, this.downline, this.nominal, this.helper);
                new AlertDialogHelper(activity, DrawableUtils.getDrawable(activity, R.drawable.ic_warning), activity.getString(R.string.transfer_confirm_title), response.message, new MultiCallbackHandler(20, task));
            } else {
                new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.failed_title), response.message);
            }
        } catch (Exception e) {
            // A reply that cannot be read is logged under this label and shown as the generic
            // error.
            AppUtils.reportErrorLog(activity, "TransferSaldoActivity TransferSaldoRequest()", e);
            new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
        }
    }
}
