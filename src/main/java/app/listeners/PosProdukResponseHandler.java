/*
 * Handles the server reply to the product request from the cashier product editor. The kind picks
 * one of two near-identical paths; both dismiss the loading dialog first, parse a
 * PlainJsonResponse and show an alert for the outcome. The editor activity is reached through
 * source.listener, which must be a KasirEditProdukClickListener. On success the alert gets a
 * MultiCallbackHandler kind 0 or 1 bound to this handler. On a parse failure the default path
 * passes ActionDispatcher kind 0, whose onFinished sets result 0 on the editor and finishes it.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import callbacks.ResponseListener;
import app.ui.dialog.DialogHelper;
import app.alert.AlertDialogHelper;
import api.BaseResponse;

public final class PosProdukResponseHandler implements ResponseListener {
    /**
     * Dismissed at the start of every reply and every error, before any alert is built.
     */
    public final DialogHelper loader;
    public final ActionHandler source;
    public final int kind;

    public PosProdukResponseHandler(ActionHandler actionHandler, DialogHelper dialogHelper, int kind) {
        this.kind = kind;
        this.source = actionHandler;
        this.loader = dialogHelper;
    }

    @Override
    public final Boolean onErrorResponse(VolleyError volleyError) {
        // Both kinds treat a network error the same way: the loading dialog closes and no message
        // is shown.
        switch (this.kind) {
            case 0:
                this.loader.dismissDialog();
                return Boolean.FALSE;
            default:
                this.loader.dismissDialog();
                return Boolean.FALSE;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                KasirEditProdukClickListener kasirEditProdukClickListener = (KasirEditProdukClickListener) this.source.listener;
                this.loader.dismissDialog();
                try {
                    BaseResponse parsedResponse = new PlainJsonResponse(jSONObject, kasirEditProdukClickListener.activity);
                    // On success, the alert shows the server message with a MultiCallbackHandler
                    // kind 0 bound to this handler. Otherwise a different icon and title show the
                    // server message with no callback.
                    if (((Boolean) parsedResponse.success).booleanValue()) {
                        new AlertDialogHelper(kasirEditProdukClickListener.activity, 2131230937, kasirEditProdukClickListener.activity.getString(2131951690), (String) parsedResponse.message, new MultiCallbackHandler(0, this));
                        return;
                    } else {
                        new AlertDialogHelper(kasirEditProdukClickListener.activity, 2131230849, kasirEditProdukClickListener.activity.getString(2131952171), (String) parsedResponse.message);
                        return;
                    }
                } catch (Exception e) {
                    // Parse or cast failures are logged under the request name, printed, and shown
                    // with a generic message from resources. The alert's callback here is an
                    // app.callback.ActionDispatcher kind 29, a different class from the one in
                    // this package.
                    AppUtils.reportErrorLog(kasirEditProdukClickListener.activity, "KasirEditProdukActivity AddPosProdukRequest()", e);
                    e.printStackTrace();
                    new AlertDialogHelper(kasirEditProdukClickListener.activity, 2131230849, kasirEditProdukClickListener.activity.getString(2131952171), kasirEditProdukClickListener.activity.getString(2131952115), new app.callback.ActionDispatcher(29, this));
                    return;
                }
            default:
                // The default kind mirrors kind 0, differing only in the MultiCallbackHandler kind
                // 1 on success and the callback on the failure alert.
                KasirEditProdukClickListener kasirEditProdukClickListener2 = (KasirEditProdukClickListener) this.source.listener;
                this.loader.dismissDialog();
                try {
                    BaseResponse parsedResponse2 = new PlainJsonResponse(jSONObject, kasirEditProdukClickListener2.activity);
                    if (((Boolean) parsedResponse2.success).booleanValue()) {
                        new AlertDialogHelper(kasirEditProdukClickListener2.activity, 2131230937, kasirEditProdukClickListener2.activity.getString(2131951690), (String) parsedResponse2.message, new MultiCallbackHandler(1, this));
                        return;
                    } else {
                        new AlertDialogHelper(kasirEditProdukClickListener2.activity, 2131230849, kasirEditProdukClickListener2.activity.getString(2131952171), (String) parsedResponse2.message);
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(kasirEditProdukClickListener2.activity, "KasirEditProdukActivity AddPosProdukRequest()", e);
                    e.printStackTrace();
                    // ActionDispatcher kind 0 points back to this handler: when its onFinished
                    // runs, it sets result 0 on the editor activity and finishes it.
                    new AlertDialogHelper(kasirEditProdukClickListener2.activity, 2131230849, kasirEditProdukClickListener2.activity.getString(2131952171), kasirEditProdukClickListener2.activity.getString(2131952115), new ActionDispatcher(0, this));
                    return;
                }
        }
    }

}
