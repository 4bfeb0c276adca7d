package relay;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.PosTransactionsResponse;

import org.json.JSONObject;

import app.callbacks.ActionCallback;
import app.crash.CrashReporter;
import app.handler.OmniProdukCallback;
import app.history.PosTransactionFragment;
import app.history.UiUpdateTask;
import callbacks.ResponseListener;

/**
 * A reply routed through another listener before it reaches the one that asked for it: owner is
 * the object that sent the request, target the listener that finally parses the reply. Kind 1 is
 * the POS transaction history page (app.callbacks.ActionCallback 24): the reply's totals (cost,
 * profit, PPN, PPH) go to the fragment's summary (UiUpdateTask 1, which reads this relay as an
 * OmniProdukCallback whose owner is the loader), and the page to the history page reply.
 */
public final class ForwardingCallback extends OmniProdukCallback {
    public final int kind;
    public final ResponseListener target;

    public ForwardingCallback(Object owner, int kind, ResponseListener target) {
        super(owner, kind, target);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only kind 1 reads the totals; every other kind passes the reply on unchanged.
        if (this.kind == 1) {
            // owner must be an ActionCallback whose target is a PosTransactionFragment with an
            // Activity context.
            PosTransactionFragment fragment = (PosTransactionFragment) ((ActionCallback) this.owner).target;
            try {
                PosTransactionsResponse totals = new PosTransactionsResponse(response, fragment.context);
                ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 1, totals));
            } catch (Exception e) {
                // A failed totals parse is only recorded; the page reply below still reaches
                // target.
                CrashReporter.getInstance().record(e);
            }
        }
        // Runs for every kind, after the totals have been handed to the UI thread.
        this.target.onResponse(response);
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Errors skip the relay and go straight to target.
        return this.target.onError(error);
    }
}
