/*
 * Serves RitaProdukFragment both as the handler for its getRitaProduk response and as the tap
 * handler of its product adapter. A successful response stores the parsed categories in the
 * fragment and calls loadProduks. A failed response shows the server message, and any exception is
 * reported and shown as a generic error. Tapping a product starts a PurchaseTask for it.
 */
package app.callback2;

import app.listener.AdapterCallback;
import callbacks.ResponseListener;
import app.checkout.PurchaseListener;
import app.crash.CrashReporter;
import sections.ListItem;
import purchase.PurchaseTask;
import app.alert.AlertDialogHelper;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

public final class RitaProdukCallback implements AdapterCallback, ResponseListener {
    public final RitaProdukFragment fragment;

    public RitaProdukCallback(RitaProdukFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean onError(VolleyError error) {
        return false;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ListDataResponse res = new ListDataResponse(response, fragment.context, 21);
            // A null success fails on unboxing and ends in the catch below, like any other parse
            // exception.
            if ((Boolean) res.success) {
                fragment.produks = res.items;
                RitaProdukKategoriModel.getSection(fragment.produks);
                fragment.loadProduks();
            } else {
                new AlertDialogHelper(fragment.context, R.drawable.ic_error, "Gagal Mengambil Produk", (String) res.message);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            AppUtils.reportErrorLog(fragment.context, "TransaksiPilihProdukSidompulFragment GetSidompulProdukRequest()", e);
            new AlertDialogHelper(fragment.context, R.drawable.ic_error, R.string.error_transaksi, R.string.error_transaksi_pesan);
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        RitaListener listener = fragment.activity;
        RitaProdukModel produk = (RitaProdukModel) item.value;
        // The host must be a TransaksiRitaActivity, since the RitaListener is cast to it and used
        // for both the operator and the PurchaseListener.
        TransaksiRitaActivity activity = (TransaksiRitaActivity) listener;
        new PurchaseTask(produk, OperatorModel.newDigiposOperator(activity), activity, new PurchaseListener(activity, 7, produk)).execute();
    }
}
