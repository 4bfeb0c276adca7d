package app.payment;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.PaymentDialogState;
import callbacks.ResponseListener;

/**
 * Reply of tiketDeposit sent by the cashier's "Topup Saldo" payment (PaymentDialogState
 * .loadPaymentMethods with the paying method metode). The loading dialog closes first; a created
 * ticket opens the deposit ticket dialog with the server's message, the ticket amount and its id;
 * a refusal shows the server's message.
 */
public final class PaymentMethodsCallback implements ResponseListener {
    public final int metode;
    public final DialogHelper loader;
    public final PaymentDialogState state;

    /**
     * One callback per tiketDeposit request. loader is the dialog shown while it runs, and state
     * is the payment sheet it answers.
     */
    public PaymentMethodsCallback(int metode, DialogHelper loader, PaymentDialogState state) {
        this.metode = metode;
        this.loader = loader;
        this.state = state;
    }

    @Override
    public Boolean onError(VolleyError error) {
        // The loader is closed on failure too, so it never stays up under the request's own error
        // dialog.
        this.loader.dismissDialog();
        // Not handled here: the request shows its connection error dialog.
        return Boolean.FALSE;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Copied to a local so the UI-thread lambda below uses this same sheet state.
        final PaymentDialogState state = this.state;
        final Context context = state.context;
        // Closed before the reply is read, so neither the ticket dialog nor an error dialog
        // appears under the loader.
        this.loader.dismissDialog();
        try {
            PlainJsonResponse result = new PlainJsonResponse(response, context);
            final String message = result.message;
            if (result.success) {
                // The ticket amount may carry a unique code, so the server's amount is shown when
                // it sends one; otherwise the cart total that was asked for.
                JSONObject data = response.optJSONObject("data");
                // The cast drops any fraction of the cart total, so 15000.75 shows as 15000. A
                // missing data object or nominal falls back to that total.
                final String amount = data != null && data.has("nominal") ? data.optString("nominal") : String.valueOf((long) state.total);
                // Without data the ticket id is an empty string, never null. optString also gives
                // an empty string when the key is absent.
                final String ticketId = data != null ? data.optString("idtiketdeposit") : "";
                ((Activity) context).runOnUiThread(() -> state.showPinDialog(message, amount, ticketId));
            } else {
                new AlertDialogHelper(context, R.drawable.ic_wrong, context.getString(R.string.error_title), message);
            }
        } catch (Exception e) {
            // Any exception here is logged, then a generic error shows in place of the server's
            // message.
            AppUtils.reportErrorLog(context, "KasirPickMethodDialog TiketDepositRequest()", e);
            new AlertDialogHelper(context, R.drawable.ic_wrong, context.getString(R.string.error_title), context.getString(R.string.error_message));
        }
    }
}
