/*
 * Receives the category list response for the cashier screen. It parses the list, hands the list
 * to the product adapter and posts a DeferredTask to the UI thread. Any exception during parsing
 * is recorded, logged and reported in an error dialog.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import callbacks.ResponseListener;
import app.ui.DeferredTask;
import app.alert.AlertDialogHelper;
import app.crash.CrashReporter;

public final class KategoriResponseListener implements ResponseListener {
    public final KasirActivity activity;
    public KategoriResponseListener (KasirActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Errors are not handled here; the method always returns false.
        return false;
    }

    @Override
    public void onResponse(JSONObject object) {
        KasirActivity _this = activity;
        try {
            // The adapter is given the same list object as cartItems. Loading is cleared before
            // DeferredTask 10 is posted, so the UI update sees the final data.
            _this.cartItems = new ListDataResponse(object, activity, 14).list;
            _this.productAdapter.items = _this.cartItems;
            _this.productAdapter.loading = Boolean.FALSE;
            _this.runOnUiThread(new DeferredTask(10, this));
        } catch (Exception e){
            CrashReporter.getInstance().recordException(e);
            AppUtils.reportErrorLog(_this,"EditProdukActivity GetKategoriRequest()",e);
            new AlertDialogHelper(_this,
                    R.drawable.ic_handdrawn_danger,
                    R.string.err_general,
                    R.string.msg_general);
        }
    }
}
