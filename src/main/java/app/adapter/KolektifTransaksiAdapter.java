/*
 * Lists the transactions of a collective purchase. While loading it shows six shimmering
 * placeholder rows, and otherwise the models in visibleItems. Each bound row maps its raw status
 * through HistoryTransaksiModel's status table and colours it. An enabled checkbox appears only
 * for "Sukses" rows when selectable is set. Checkbox and row clicks go through ActionClickListener
 * to toggleSelection. That method flips the model, mirrors it into visibleItems and allItems, and
 * moves the fragment's running total by the product price. Binding reads visibleItems, while
 * getCheckedItems scans allItems.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.callback2.TransaksiSelectionFragment;
import app.history.ActionDispatcher;
import app.tasks.UiActionTask;

import java.util.ArrayList;

public final class KolektifTransaksiAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList allItems;
    public Context context;
    /**
     * Unboxed on every read in getItemCount and binding, so it must be set before the adapter is
     * attached.
     */
    public Boolean loading;
    /**
     * Only decides whether the checkbox is shown and enabled; toggleSelection itself checks just
     * the status text.
     */
    public boolean selectable;
    public ListFilter transaksiFilter;
    public ArrayList visibleItems;
    /**
     * Its target has to be the TransaksiSelectionFragment whose totalHarga toggleSelection
     * updates.
     */
    public ActionDispatcher presenter;

    /**
     * Only a status of "Sukses" has any effect. The flipped flag is written back to the entries in
     * visibleItems and allItems that indexOf finds, which depends on the model's equals.
     */
    public static void toggleSelection(KolektifTransaksiAdapter kolektifTransaksiAdapter, KolektifTransaksiHolder kolektifTransaksiHolder, KolektifTransaksiModel kolektifTransaksiModel, String str) {
        if (str.equals("Sukses")) {
            kolektifTransaksiModel.setChecked(!kolektifTransaksiModel.isChecked());
            kolektifTransaksiHolder.checkBox.setChecked(kolektifTransaksiModel.isChecked());
            ArrayList arrayList = kolektifTransaksiAdapter.visibleItems;
            ((KolektifTransaksiModel) arrayList.get(arrayList.indexOf(kolektifTransaksiModel))).setChecked(kolektifTransaksiModel.isChecked());
            ArrayList arrayList2 = kolektifTransaksiAdapter.allItems;
            ((KolektifTransaksiModel) arrayList2.get(arrayList2.indexOf(kolektifTransaksiModel))).setChecked(kolektifTransaksiModel.isChecked());
            ActionDispatcher actionDispatcher = kolektifTransaksiAdapter.presenter;
            TransaksiSelectionFragment transaksiSelectionFragment = (TransaksiSelectionFragment) actionDispatcher.target;
            // For example, checking an item priced 15000 on a total of 20000 gives 35000, and
            // unchecking it returns 20000. After either change, UiActionTask mode 3 is posted on
            // the fragment's context4 Activity. Items without a product model toggle but leave the
            // total alone and post nothing.
            if (kolektifTransaksiModel.getProductModel() != null) {
                if (kolektifTransaksiModel.isChecked()) {
                    int harga = kolektifTransaksiModel.getProductModel().getHarga();
                    transaksiSelectionFragment.totalHarga += harga;
                } else {
                    int harga2 = kolektifTransaksiModel.getProductModel().getHarga();
                    transaksiSelectionFragment.totalHarga -= harga2;
                }
                ((Activity) transaksiSelectionFragment.context4).runOnUiThread(new UiActionTask(3, actionDispatcher));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // While loading the count is a fixed 6 so placeholder rows can shimmer, whatever
        // visibleItems holds.
        return this.loading ? 6 : this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KolektifTransaksiHolder kolektifTransaksiHolder = (KolektifTransaksiHolder) viewHolder;
        ShimmerFrameLayout shimmerFrameLayout = kolektifTransaksiHolder.shimmerLayout;
        Context context = this.context;
        // Placeholder rows only start the shimmer and return, so their texts and listeners stay as
        // they were.
        if (this.loading) {
            shimmerFrameLayout.startShimmer();
            return;
        }
        MaterialTextView materialTextView = kolektifTransaksiHolder.messageText;
        MaterialTextView materialTextView2 = kolektifTransaksiHolder.destinationText;
        MaterialTextView materialTextView3 = kolektifTransaksiHolder.statusText;
        MaterialCheckBox materialCheckBox = kolektifTransaksiHolder.checkBox;
        // Stops any shimmer a recycled placeholder row may still be running before real data is
        // shown.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setShimmer(null);
        KolektifTransaksiModel kolektifTransaksiModel = (KolektifTransaksiModel) this.visibleItems.get(i);
        String status = kolektifTransaksiModel.getStatus();
        // The raw status is kept when the lookup fails or has no entry for the key.
        try {
            // The status is passed through String.valueOf before the lookup, so a null status
            // looks up the key "null".
            String mapped = (String) HistoryTransaksiModel.getStatusTransaksi().get(String.valueOf(kolektifTransaksiModel.getStatus()));
            if (mapped != null) {
                status = mapped;
            }
        } catch (Exception unused) {
        }
        materialTextView2.setText(String.valueOf(kolektifTransaksiModel.getTujuan()));
        materialTextView2.setBackground(null);
        materialTextView3.setText(status);
        materialTextView3.setBackground(null);
        materialTextView.setText(kolektifTransaksiModel.getPesan());
        materialTextView.setBackground(null);
        kolektifTransaksiHolder.container.setBackground(null);
        // Rows that cannot be selected are unchecked, disabled and made INVISIBLE, which keeps
        // their space in the layout.
        if (status.equals("Sukses") && this.selectable) {
            materialCheckBox.setEnabled(true);
            materialCheckBox.setVisibility(View.VISIBLE);
        } else {
            materialCheckBox.setChecked(false);
            materialCheckBox.setEnabled(false);
            materialCheckBox.setVisibility(View.INVISIBLE);
        }
        // The model's own flag is applied after the branch above and decides the shown state in
        // both cases.
        materialCheckBox.setChecked(kolektifTransaksiModel.isChecked());
        // Both listeners get the mapped status, not the raw one, so toggleSelection compares the
        // text the row displays.
        materialCheckBox.setOnClickListener(new ActionClickListener(this, kolektifTransaksiHolder, kolektifTransaksiModel, status, 0));
        // Only "Gagal" and "Pending" get their own colours. Every other status, mapped or raw, is
        // shown in green_700.
        if (status.equals("Gagal")) {
            materialTextView3.setTextColor(context.getColor(R.color.red_300));
        } else if (status.equals("Pending")) {
            materialTextView3.setTextColor(context.getColor(R.color.orange_900));
        } else {
            materialTextView3.setTextColor(context.getColor(R.color.green_700));
        }
        kolektifTransaksiHolder.itemView.setOnClickListener(new ActionClickListener(this, kolektifTransaksiHolder, kolektifTransaksiModel, status, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fr_layout_kolektif_transaksi_item, viewGroup, false);
        KolektifTransaksiHolder kolektifTransaksiHolder = new KolektifTransaksiHolder(view);
        kolektifTransaksiHolder.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        kolektifTransaksiHolder.destinationText = (MaterialTextView) view.findViewById(R.id.item_destination);
        kolektifTransaksiHolder.statusText = (MaterialTextView) view.findViewById(R.id.item_status);
        kolektifTransaksiHolder.messageText = (MaterialTextView) view.findViewById(R.id.item_message);
        kolektifTransaksiHolder.checkBox = (MaterialCheckBox) view.findViewById(R.id.item_check);
        kolektifTransaksiHolder.container = (RelativeLayout) view.findViewById(R.id.container);
        Context context = view.getContext();
        // The checkbox text and tint take the app's primary colour, parsed from its hex string
        // once per created holder.
        kolektifTransaksiHolder.checkBox.setTextColor(Color.parseColor(AppUtils.getPrimaryColorHex(context)));
        kolektifTransaksiHolder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(AppUtils.getPrimaryColorHex(context))));
        return kolektifTransaksiHolder;
    }

    @Override
    public final Filter getFilter() {
        // Returns whatever is stored in transaksiFilter, which is null until it is assigned.
        return this.transaksiFilter;
    }

    /**
     * allItems is scanned, so checked items hidden by the current filter are included.
     */
    public final ArrayList getCheckedItems() {
        ArrayList list = new ArrayList<>();
        ArrayList items = this.allItems;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            KolektifTransaksiModel kolektifTransaksiModel = (KolektifTransaksiModel) items.get(i);
            if (kolektifTransaksiModel.isChecked()) {
                list.add(kolektifTransaksiModel);
            }
        }
        return list;
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
