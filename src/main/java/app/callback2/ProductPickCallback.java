/*
 * Handles clicks and dialog dismissal for ProductPickFragment. Dismissing the dialog makes the
 * adapter show the checked category list and re-runs the filter with an empty query. Clicking a
 * row buys the clicked product through a PurchaseTask, using a digipos operator built from the
 * host. The host must be a TransaksiDigiposActivity, and each row's value must be a
 * DigiposProdukModel.
 */
package app.callback2;

import app.callback.SubmitCallback;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukModel;

import app.adapter.ListFilter;
import app.ui.dialog.DismissCallback;
import app.listener.AdapterCallback;
import callbacks.ProductHost;
import sections.ListItem;
import purchase.PurchaseTask;

public final class ProductPickCallback implements AdapterCallback, DismissCallback {
    public final ProductPickFragment fragment;

    public ProductPickCallback(ProductPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        ProductPickFragment fragment = this.fragment;
        // Nothing happens until loadProduk has built the checked list.
        if (fragment.checkedItems != null) {
            fragment.productAdapter.filteredItems = fragment.checkedItems;
            ((ListFilter) fragment.productAdapter.filter).filter("");
        }
    }

    @Override
    public void onItemClick(ListItem listItem) {
        ProductHost host = this.fragment.host;
        DigiposProdukModel product = (DigiposProdukModel) listItem.value;
        TransaksiDigiposActivity activity = (TransaksiDigiposActivity) host;
        // The host activity serves as the source of the operator, the task's context and the
        // callback's owner. SubmitCallback 29 receives the same product.
        new PurchaseTask(product, OperatorModel.newDigiposOperator(activity), activity, new SubmitCallback(activity, 29, product)).execute();
    }
}
