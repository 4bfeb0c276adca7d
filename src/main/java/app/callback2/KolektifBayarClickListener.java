/*
 * Handles the three buttons of the collective transaction selection screen, and the action code
 * fixed at construction picks the behavior: 0 pays, 1 checks all, and any other value unchecks
 * all. Pay hands the adapter's checked items to the fragment's listener, or shows a warning when
 * none are checked. Check-all and uncheck-all change both the visible items and the matching
 * entries of the full list, and then refresh the adapter. They then recompute or zero the
 * fragment's totalHarga and post UiActionTask 4 or 5 to the activity's UI thread.
 */
package app.callback2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.alert.AlertDialogHelper;
import app.tasks.UiActionTask;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;

import java.util.ArrayList;

public final class KolektifBayarClickListener implements View.OnClickListener {

    public final int action;
    public final TransaksiSelectionFragment fragment;

    public KolektifBayarClickListener(TransaksiSelectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // An empty selection stops here with a warning, so the listener is never called
                // with an empty list.
                if (fragment.adapter.getCheckedItems().size() == 0) {
                    new AlertDialogHelper(fragment.context4, R.drawable.warning_v2, "Tidak ada transaksi yang dipilih", "Mohon pilih transaksi yang akan dibayar");
                } else {
                    fragment.listener.onSelectionChanged(fragment.adapter.getCheckedItems());
                }
                break;
            case 1:
                if (fragment.adapter != null) {
                    // Only successful transactions can be checked
                    for (KolektifTransaksiModel model : (ArrayList<KolektifTransaksiModel>) fragment.adapter.visibleItems) {
                        String status = model.getStatus();

                        try {
                            // The raw status is mapped to a display label; when the lookup fails
                            // the raw status is kept, and a null result from the map leaves the
                            // transaction unchecked.
                            status = (String) HistoryTransaksiModel.getStatusTransaksi().get(String.valueOf(model.getStatus()));
                        } catch (Exception e) {

                        }

                        // The comparison tolerates a null status, which is left unchecked. Items
                        // that are already checked but not successful stay checked, because this
                        // loop only ever sets true.
                        if ("Sukses".equals(status)) {
                            model.setChecked(true);

                            // The visible model is located in the full list by indexOf, which
                            // relies on the model's equals. If it is absent, indexOf gives -1 and
                            // get throws, and the error is only logged.
                            try {
                                ((KolektifTransaksiModel) fragment.adapter.allItems.get(fragment.adapter.allItems.indexOf(model))).setChecked(true);
                            } catch (Exception e) {
                                Log.e("TransaksiKoeltkifListAdapter", "checkAll: ", e);
                            }
                        }

                    }
                    fragment.adapter.notifyDataSetChanged();

                    // The total is rebuilt from zero over every checked item, including items the
                    // user checked by hand, and items without a product model add nothing.
                    // Example: checked items priced 10000 and 5000 give totalHarga 15000.
                    ArrayList<KolektifTransaksiModel> list = fragment.adapter.getCheckedItems();
                    fragment.totalHarga = 0;
                    for (KolektifTransaksiModel model : list) {
                        if (model.getProductModel() != null) {
                            int nominal = model.getProductModel().getHarga();
                            fragment.totalHarga = fragment.totalHarga + nominal;
                        }
                    }

                    ((Activity) fragment.context4).runOnUiThread(new UiActionTask(4, this));
                }

                break;
            default:
                if (fragment.adapter != null) {
                    // Only visible items and their matches in the full list are unchecked;
                    // full-list entries that are not visible keep their state.
                    for (KolektifTransaksiModel model : (ArrayList<KolektifTransaksiModel>) fragment.adapter.visibleItems) {
                        model.setChecked(false);

                        try {
                            ((KolektifTransaksiModel) fragment.adapter.allItems.get(fragment.adapter.allItems.indexOf(model))).setChecked(false);
                        } catch (Exception e) {
                            Log.e("TransaksiKoeltkifListAdapter", "uncheckAll: ", e);
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                    // The total is set to zero directly instead of being recounted.
                    fragment.totalHarga = 0;
                    ((Activity) fragment.context4).runOnUiThread(new UiActionTask(5, this));
                }
                break;
        }
    }
}
