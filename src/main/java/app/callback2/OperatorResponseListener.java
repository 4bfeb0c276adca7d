/*
 * Chains two API requests for an operator screen and reports each result back to the host
 * fragment. At step 0 it parses the operator list, keeps the first operator on the host, and
 * requests that operator's products with a new listener at the next step. Any other step parses
 * the product list and posts it to the UI thread. Parse failures are logged and shown as an alert
 * dialog.
 */
package app.callback2;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import api.ApiRequest;
import app.history.UiUpdateTask;
import callbacks.ResponseListener;

public final class OperatorResponseListener implements ResponseListener {
    /**
     * Selects the expected response: 0 means the operator list, any other value means the product
     * list.
     */
    public final int step;
    public final OperatorHostFragment screen;

    public OperatorResponseListener(OperatorHostFragment host, int step) {
        this.step = step;
        this.screen = host;
    }

    @Override
    public final void onResponse(JSONObject json) {
        OperatorHostFragment host = this.screen;

        switch (this.step) {
            case 0:
                try {
                    ListDataResponse listResponse = new ListDataResponse(json, host.context, 10);
                    // An empty list makes get(0) throw, so the catch below shows the alert and no
                    // product request is sent.
                    host.operator = (OperatorModel) listResponse.items.get(0);

                    // Request the products of the first operator
                    String opId = host.operator.getOperatorid();
                    // With step 1, the new listener takes the default branch when the product
                    // response arrives.
                    new ApiRequest(16, host.alertHelper, new OperatorResponseListener(host, step + 1), host.context, opId);
                } catch (Exception e) {
                    // Let's fill log exception
                    AppUtils.logError(host.context, "TransaksioNomorPilihProdukFragment GetOperatorsRequest()", e);

                    new AlertDialogHelper(host.context, R.drawable.ic_baseline_notifications_24, 2131952171, 2131952115);
                }
                break;

            default:
                try {
                    ListDataResponse listResponse = new ListDataResponse(json, host.context, 16);
                    // The UI task hands the products to the adapter (the list may be laying out).
                    ((Activity) host.context).runOnUiThread(new UiUpdateTask(this, 9, listResponse));
                } catch (Exception e) {
                    // Let's fill log exception
                    AppUtils.logError(host.context, "TransaksioNomorPilihProdukFragment GetProdukByOperatorRequest()", e);

                    new AlertDialogHelper(host.context, R.drawable.ic_baseline_notifications_24, 2131952171, 2131952115);
                }
                break;
        }
    }

    @Override
    public final Boolean onError(VolleyError volleyError) {
        // Both branches return FALSE, whatever the step.
        switch (this.step) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
