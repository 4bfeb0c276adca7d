package app.callbacks;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import app.otp.CancelListener;
import app.otp.PaymentFragment;
import app.ui.dialog.DialogHelper;
import callbacks.ResponseListener;

/**
 * Reply of a request sent from a dialog; kind picks the job, target is the dialog's screen and
 * payload the loading dialog shown while waiting. Kind 29: the deposit ticket was cancelled
 * (batalTiketDeposit, target the "Secure Payment" PaymentFragment): the server's message is shown
 * and, when the cancel went through, the ticket dialog closes and its cancel listener reloads the
 * tickets.
 */
public final class ResponseHandler implements ResponseListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResponseHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Every reply is handled this way, whatever kind holds. The casts need a PaymentFragment
        // target and a DialogHelper payload; otherwise a ClassCastException is thrown outside the
        // try.
        PaymentFragment fragment = (PaymentFragment) this.target;
        Context context = fragment.appContext;
        ((DialogHelper) this.payload).dismissDialog();
        try {
            PlainJsonResponse reply = new PlainJsonResponse(response, context);
            if (reply.success) {
                new AlertDialogHelper(context, R.drawable.ic_success, context.getString(R.string.success_title), reply.message);
                ((Activity) context).runOnUiThread(() -> {
                    // The listener runs before dismiss so the tickets reload; without one the
                    // dialog only closes.
                    CancelListener cancelListener = fragment.dataHelper;
                    if (cancelListener != null) {
                        cancelListener.onCancelled();
                    }
                    fragment.dismiss();
                });
            } else {
                new AlertDialogHelper(context, R.drawable.ic_wrong, context.getString(R.string.error_title), reply.message);
            }
        } catch (Exception e) {
            // A parse or display failure is logged and shown as the generic error.
            AppUtils.reportErrorLog(context, "PaymentFragment BatalTiketDepositRequest()", e);
            new AlertDialogHelper(context, R.drawable.ic_wrong, context.getString(R.string.error_title), context.getString(R.string.error_message));
        }
    }

    /**
     * A failed request also dismisses the loading dialog, so it is never left showing.
     */
    @Override
    public Boolean onError(VolleyError error) {
        ((DialogHelper) this.payload).dismissDialog();
        return Boolean.FALSE;
    }
}
