package topup;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import app.ui.dialog.DialogHelper;
import callbacks.ResponseListener;

/**
 * Reply of tiketDeposit (a top-up ticket for the amount, paid with method metode; -1 is a plain
 * transfer to the company account) and of getTiket (an open ticket shown again, kind 4). The
 * loading dialog closes first; a ticket paid through a method opens its payment detail, any other
 * ticket is shown with the server's payment instructions, its amount and its id in the top-up
 * screen's message page, whose closing reloads the ticket list. A refusal shows the server's
 * message.
 */
public final class TopupRequestCallback implements ResponseListener {
    public final TopupActivity activity;
    public final DialogHelper progress;
    public final int metode;
    public final int kind;

    public TopupRequestCallback(TopupActivity activity, DialogHelper progress, int metode, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.metode = metode;
        this.kind = kind;
    }

    @Override
    public Boolean onError(VolleyError error) {
        this.progress.dismissDialog();
        // Not handled here: the request shows its connection error dialog.
        return Boolean.FALSE;
    }

    @Override
    public void onResponse(JSONObject response) {
        TopupActivity activity = this.activity;
        // Closed before parsing, so the loading dialog also goes away when parsing throws.
        this.progress.dismissDialog();
        try {
            PlainJsonResponse result = new PlainJsonResponse(response, activity);
            String message = result.message;
            // optJSONObject gives null when "data" is missing or is not an object.
            JSONObject ticket = result.response.optJSONObject("data");
            // The presence of "paymentid" decides the branch. Success with it opens the payment
            // detail; success without it opens the message page.
            if (result.success && ticket != null && ticket.has("paymentid")) {
                Intent intent = new Intent(activity, PaymentDetailActivity.class);
                intent.putExtra("paymentid", ticket.optString("paymentid"));
                activity.startActivity(intent);
            } else if (result.success) {
                activity.runOnUiThread(() -> activity.showMessageDialog(message, ticket.optString("nominal"), ticket.optString("idtiketdeposit")));
            } else {
                // A refusal shows the server's own message under the generic error title.
                new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), message);
            }
        } catch (Exception e) {
            // Any exception is logged, and the user sees the generic error message instead of the
            // server's.
            AppUtils.reportErrorLog(activity, "TopupActivity TiketDepositRequest()", e);
            new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
        }
    }
}
