/*
 * Handles taps in the Sidompul product list and the dismissal of the filter dialog for
 * SidompulProdukFragment. Dismissal puts the full section list back and reruns the adapter filter
 * with an empty query. A tapped product with a product code first has its detail fetched, leaving
 * the purchase to PurchaseCallback type 13; a product without a code goes straight to
 * buySidompulProduk on the host.
 */
package app.callback2;

import app.adapter.ListFilter;
import app.listener.AdapterCallback;
import app.callbacks.SidompulListener;
import helpers.EditTextHelper;
import sections.ListItem;
import callbacks.PurchaseCallback;
import com.android.volley.RequestQueue;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.DismissCallback;
import api.ApiRequest;
import api.BaseRequest;

import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;

import java.util.HashMap;

public final class SidompulProdukCallback implements AdapterCallback, DismissCallback {
    public final SidompulProdukFragment fragment;

    public SidompulProdukCallback(SidompulProdukFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        SidompulProdukFragment f = this.fragment;

        if (f.sectionItems != null) {
            f.produkAdapter.filteredItems = f.sectionItems;
            ((ListFilter) f.produkAdapter.filter).filter("");
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        SidompulListener listener = this.fragment.listener;
        SidompulProdukModel produk = (SidompulProdukModel) item.value;
        // The fragment's listener must be a TransaksiSidompulActivity, because it supplies the
        // menu, the request queue and the purchase method.
        TransaksiSidompulActivity activity = (TransaksiSidompulActivity) listener;
        if (produk.getKodeproduk() != null) {
            DialogHelper loadingDialog = new DialogHelper(activity, 2131230987, "Mengambil Produk",
                    "Mohon Tunggu, Sedang Mengambil Detail Produk...");
            String kodeproduk = produk.getKodeproduk();
            int type = activity.kategoriMenu.getType();
            int id = activity.kategoriMenu.getId();
            RequestQueue dialog = activity.operatorHandler;
            PurchaseCallback callback = new PurchaseCallback(activity, loadingDialog, produk, 13, false);
            BaseRequest request = new ApiRequest(activity);
            HashMap params = EditTextHelper.createParams("kodeproduk", kodeproduk);
            // Menu id and type come from the activity's kategoriMenu, not from the fragment's menu
            // argument.
            params.put("menuid", String.valueOf(id));
            params.put("tipe", String.valueOf(type));
            // Uses a five-second timeout for the detail lookup, against sixty seconds for the list
            // requests in the fragments.
            request.timeout = 5000;
            request.sendCommand("getSidompulProdukDetail", params, dialog, callback);
            return;
        }
        activity.buySidompulProduk(produk);
    }
}
