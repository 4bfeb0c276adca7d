/*
 * Links a SimpleProdukFragment's list and dialog to actions. onDismiss swaps the fragment's
 * selection list into the adapter's filteredItems and reruns the filter with an empty query. It
 * does nothing while that list is null. onProdukClick starts a PurchaseTask for the tapped
 * product, with an operator from OperatorModel.newDigiposOperator for the host activity.
 */
package app.callback2;

import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukModel;

import app.adapter.ListFilter;
import app.callbacks.PurchaseCallback;
import app.listener.AdapterCallback;
import sections.ListItem;
import purchase.PurchaseTask;
import app.ui.dialog.DismissCallback;

public final class SimpleProdukListener implements AdapterCallback, DismissCallback {
        public final SimpleProdukFragment fragment;

        public SimpleProdukListener(SimpleProdukFragment simpleProdukFragment) {
            this.fragment = simpleProdukFragment;
        }

        @Override
        public void onDismiss() {
            if (this.fragment.selectedItems != null) {
                this.fragment.itemAdapter.filteredItems = this.fragment.selectedItems;
                ((ListFilter) this.fragment.itemAdapter.filter).filter("");
            }
        }

        @Override
        public void onProdukClick(ListItem listItem) {
            // The fragment's host must be a TransaksiSimpleActivity, because the operator, the
            // context and the PurchaseCallback are all built from it.
            TransaksiSimpleActivity activity = (TransaksiSimpleActivity) this.fragment.activity;
            SimpleProdukModel produk = (SimpleProdukModel) listItem.data;
            new PurchaseTask(produk, OperatorModel.newDigiposOperator(activity), activity, new PurchaseCallback(activity, 9, produk)).execute();
        }
    }
