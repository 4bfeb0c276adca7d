/*
 * Applies RitaProdukFragment's loaded data to its views and must run on the UI thread, which the
 * fragment arranges with runOnUiThread. Type 0 shows or hides the Terbaik strip, sorts that
 * category's products, sets the filter card's visibility and hands the section rows to the product
 * adapter. Any other type copies the fragment's sectionItems into the filter dialog and its
 * CheckItemAdapter.
 */
package app.callback2;

import app.adapter.CheckItemAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.SortComparator;

import android.os.Build;
import android.view.View;

import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;

import java.util.ArrayList;

public final class UiUpdateTask implements Runnable {

    // 0 shows the loaded products, any other value refreshes the filter dialog items
    public final int type;
    public final RitaProdukFragment fragment;

    public UiUpdateTask(RitaProdukFragment ritaProdukFragment, int i) {
        this.type = i;
        this.fragment = ritaProdukFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RitaProdukFragment ritaProdukFragment = this.fragment;
                // terbaikKategori is set only when loadProduks split it off; without it the strip
                // is hidden.
                if (ritaProdukFragment.terbaikKategori != null) {
                    ritaProdukFragment.contentLayout.setVisibility(View.VISIBLE);
                    MultiTypeAdapter multiTypeAdapter = ritaProdukFragment.kategoriAdapter;
                    RitaProdukKategoriModel ritaProdukKategoriModel = ritaProdukFragment.terbaikKategori;
                    multiTypeAdapter.data = ritaProdukKategoriModel;
                    // List.sort needs API 24, so older devices use the manual partition below.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ritaProdukKategoriModel.getProducts().sort(new SortComparator(0));
                    } else {
                        // promo products first, keeping the original order otherwise
                        ArrayList promo = new ArrayList<>();
                        ArrayList nonPromo = new ArrayList<>();
                        for (RitaProdukModel ritaProdukModel : ritaProdukKategoriModel.getProducts()) {
                            if (ritaProdukModel.isPromo()) {
                                promo.add(ritaProdukModel);
                            } else {
                                nonPromo.add(ritaProdukModel);
                            }
                        }
                        // For products [a, b, c] where only b is promo, promo becomes [b] and the
                        // result is [b, a, c].
                        promo.addAll(nonPromo);
                        ritaProdukKategoriModel.setProducts(promo);
                    }
                    ritaProdukFragment.kategoriAdapter.notifyDataSetChanged();
                } else {
                    ritaProdukFragment.contentLayout.setVisibility(View.GONE);
                }
                ArrayList arrayList = ritaProdukFragment.produks;
                // Nothing is listed while produks is still null.
                if (arrayList != null) {
                    // The card shows only when at least two categories remain: two or more shows
                    // it, and one or none hides it.
                    if (arrayList.size() <= 1) {
                        ritaProdukFragment.filterCard.setVisibility(View.GONE);
                    } else {
                        ritaProdukFragment.filterCard.setVisibility(View.VISIBLE);
                    }
                    // Section rows are built from the remaining categories, so a split-off Terbaik
                    // appears only in the strip.
                    ritaProdukFragment.produkAdapter.setBackupItems(RitaProdukKategoriModel.getSection(ritaProdukFragment.produks));
                    // The range covers the category count, not the number of section rows setBackupItems
                    // produced.
                    ritaProdukFragment.produkAdapter.notifyItemRangeChanged(0, ritaProdukFragment.produks.size());
                }
                break;
            default:
                RitaProdukFragment ritaProdukFragment2 = this.fragment;
                // The dialog and its CheckItemAdapter are both given the same sectionItems list
                // object, which the dismiss listener also puts into the product adapter.
                ritaProdukFragment2.filterDialog.items = ritaProdukFragment2.sectionItems;
                ((CheckItemAdapter) ritaProdukFragment2.filterDialog.label).items = ritaProdukFragment2.sectionItems;
                ((CheckItemAdapter) ritaProdukFragment2.filterDialog.label).notifyDataSetChanged();
                break;
        }
    }
}
