/*
 * When the filter dialog closes, puts the full section list back into the product adapter and
 * reruns its filter with an empty query; nothing happens until sections have been built.
 */
package app.callback2;

import app.adapter.ListFilter;
import app.ui.dialog.DismissCallback;

public final class RitaFilterDismissListener implements DismissCallback {
    public final RitaProdukFragment fragment;

    public RitaFilterDismissListener(RitaProdukFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        RitaProdukFragment f = this.fragment;
        if (f.sectionItems != null) {
            f.produkAdapter.filteredItems = f.sectionItems;
            ((ListFilter) f.produkAdapter.filter).filter("");
        }
    }
}
