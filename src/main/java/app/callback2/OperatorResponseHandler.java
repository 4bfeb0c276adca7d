/*
 * Handles server replies for OperatorProdukFragment, with the type chosen at construction. Type 0
 * handles the operator lookup: on success it stores the first operator and starts the product
 * load, and otherwise it shows an error dialog. Every other type handles the product list: it
 * fills the adapter and posts a list update to the UI thread. Both branches report any exception,
 * write an error log and show an unknown-error dialog.
 */
package app.callback2;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.history.UiUpdateTask;
import callbacks.ResponseListener;
import app.crash.CrashReporter;
import app.alert.AlertDialogHelper;

public final class OperatorResponseHandler implements ResponseListener {
    public final int type;
    public final OperatorProdukFragment fragment;
    /** The fragment under the name the list update (UiUpdateTask 17) reads. */
    public final OperatorProdukFragment owner;

    public OperatorResponseHandler(OperatorProdukFragment fragment, int type) {
        // owner and fragment always hold the same fragment.
        this.owner = fragment;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Boolean onError(VolleyError volleyError) {
        // Both branches return false.
        switch (this.type) {
            case 0 -> {
                return Boolean.FALSE;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject raw) {
        switch (this.type) {
            case 0 -> {
                OperatorProdukFragment fragment = this.fragment;
                try {
                    ListDataResponse response = new ListDataResponse(raw, fragment.context, 10);
                    // On success the first item is read. An empty list makes get(0) throw, and the
                    // catch below then shows the unknown-error dialog.
                    if ((Boolean) response.success) {
                        fragment.operator = (OperatorModel) response.items.get(0);
                        // The operator is stored before loadProducts is called, because
                        // loadProducts reads its id and image path.
                        fragment.loadProducts();
                    } else {
                        new AlertDialogHelper(fragment.context, R.drawable.icloading, R.string.error, R.string.ok);
                    }
                } catch (Exception ex) {
                    CrashReporter.getInstance().report(ex);
                    AppUtils.reportErrorLog(fragment.context, "TransaksiPilihProdukFragment getOperatorsRequest()", ex);
                    new AlertDialogHelper(fragment.context, R.drawable.icloading, R.string.errorunknown, R.string.ok);
                }
            }
            default -> {
                OperatorProdukFragment fragment = this.fragment;
                try {
                    ListDataResponse response = new ListDataResponse(raw, fragment.context, 16);
                    // The adapter receives the operator together with the items. The UI task then
                    // runs later on the UI thread with the same response.
                    fragment.produkAdapter.setProducts(fragment.operator, response.items);
                    ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 17, response));
                } catch (Exception ex) {
                    CrashReporter.getInstance().report(ex);
                    AppUtils.reportErrorLog(fragment.context, "TransaksiPilihProdukFragment GetProdukByOperatorRequest()", ex);
                    new AlertDialogHelper(fragment.context, R.drawable.icloading, R.string.errorunknown, R.string.ok);
                }
            }
        }
    }
}
