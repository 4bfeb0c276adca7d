/*
 * Shows a product grid with section headers in a RecyclerView and exposes a list filter through
 * getFilter. setItems stores a copy of the given list in items6, which getItemCount,
 * getItemViewType and onBindViewHolder read; shownItems points at that same copy. While loading is
 * set, the adapter reports six rows and binds them as shimmering product cells without reading the
 * list. Product cells read category to decide whether points are shown, so category must be set
 * before real rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listener.AdapterCallback;
import sections.ListItem;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class OperatorPrefixAdapter extends BaseShimmerAdapter implements Filterable {

    /**
     * The rows on display: a copy, made in setItems, of ListItem objects that are each a header
     * (viewType 0) or a product (viewType 1, whose data is a ProductModel).
     */
    public ArrayList items6;
    /** The shown rows under the name the list filter fills them by (the same list as items6). */
    public ArrayList shownItems;

    public ArrayList allItems;

    public ListFilter filter;

    public KategoriMenuModel category;

    @Override
    public final int getItemCount() {
        // While loading, a fixed six skeleton slots are reported whatever the list holds;
        // afterwards the count is the list size.
        return loading ? 6 : items6.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the end of the list occur only during the six loading slots, and they
        // report type 1, so they become product skeletons. Example: while loading with two
        // entries, positions 2 to 5 are type 1 without items6 being read.
        return position >= items6.size() ? 1 : ((ListItem)items6.get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context ctx = context;
        ArrayList items7 = items6;

        switch (holder.getItemViewType()) {
            // Header
            case 0:
                LabelViewHolder2 labelHolder = (LabelViewHolder2)holder;
                if (!loading)
                    labelHolder.label.setText(((ListItem)items7.get(position)).title);

                break;
            // Product item
            case 1:
                ProductGridViewHolder gridHolder = (ProductGridViewHolder)holder;

                ShimmerFrameLayout shimmerProdukmu = gridHolder.shimmerLayout;
                MaterialTextView namaView6 = gridHolder.nameText;
                MaterialTextView descView6 = gridHolder.descText;
                MaterialTextView pointView6 = gridHolder.pointsText;
                MaterialTextView hargaView6 = gridHolder.priceText;
                MaterialTextView hargaView7 = gridHolder.oldPriceText;
                View gridContainer = gridHolder.container;

                // During loading, only the shimmer is started before returning, so the list is not
                // read for these positions and no text is written.
                if (loading) {
                    shimmerProdukmu.startShimmer();
                    return;
                }

                ProductModel produkmu = (ProductModel)((ListItem)items7.get(position)).data;

                shimmerProdukmu.stopShimmer();
                shimmerProdukmu.setShimmer(null);

                namaView6.setText(String.valueOf(produkmu.getNamaproduk()));
                namaView6.setBackground(null);

                descView6.setText(produkmu.getDeskripsi());
                descView6.setBackground(null);

                hargaView6.setText(AppUtils.formatNumber(produkmu.getHarga()));
                hargaView6.setBackground(null);

                // The promo, points and old-price views are shown or hidden for each product, so a
                // recycled holder does not keep them from an earlier product.
                gridHolder.badgeText.setVisibility(View.VISIBLE);

                // With a promo, the price view is overwritten with the promo price and the normal
                // price moves to the struck-through old-price view. Example: with harga 10000 and
                // hargapromo 8000, the price shows formatNumber(8000) and 10000 appears struck
                // through.
                if (produkmu.getPromo()) {
                    hargaView6.setText(AppUtils.formatNumber(produkmu.getHargapromo()));

                    hargaView7.setText(AppUtils.formatNumber(produkmu.getHarga()));
                    // The strike flag is ORed into the existing paint flags and is not cleared in
                    // the else branch. The view is hidden there, so the strike is only seen while
                    // a promo makes the view visible.
                    hargaView7.setPaintFlags(hargaView7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    hargaView7.setVisibility(View.VISIBLE);

                    gridHolder.promoBadge.setVisibility(View.VISIBLE);
                } else {
                    hargaView7.setVisibility(View.GONE);
                    gridHolder.promoBadge.setVisibility(View.GONE);
                }

                // category must be non-null here, and its isShow_points setting applies to every
                // product in the list.
                if (category.isShow_points()) {
                    pointView6.setVisibility(View.VISIBLE);
                    pointView6.setText(String.valueOf(produkmu.getPoin()) + " Poin");
                } else {
                    pointView6.setVisibility(View.GONE);
                }

                // kosong is tested first, so if both flags are true only its drawable is used. The
                // final null background removes a marker left on a recycled cell.
                if (produkmu.getKosong()) {
                    gridContainer.setBackground(ctx.getDrawable(2131231006));
                } else if (produkmu.getGangguan()) {
                    gridContainer.setBackground(ctx.getDrawable(2131230914));
                } else {
                    gridContainer.setBackground(null);
                }

                break;
        }
	}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // Row types other than 0 and 1 fall through and the method returns null.
        switch (viewType) {
            // Header
            case 0:
                View v = mInflater.inflate(2131558594, parent, false);

                LabelViewHolder2 labelHolder = new LabelViewHolder2(v);
                labelHolder.label = v.findViewById(2131362346);

                return labelHolder;
            // Product item
            case 1:
                View v2 = mInflater.inflate(2131558601, parent, false);
                ProductGridViewHolder gridHolder = new ProductGridViewHolder(this, v2);
                return gridHolder;
        }

        return null;
    }

    @Override
    public final Filter getFilter() {
        // Returns the filter field as it is. This class never assigns it, so it must be set from
        // outside before anyone filters.
        return filter;
    }

    @Override
    public final void setItems(ArrayList items7) {
        super.setItems(items7);
        // The list is copied, so later changes to the caller's list do not change the rows shown;
        // the base class still receives the original list object.
        this.items6 = new ArrayList<>(items7);
        this.shownItems = this.items6;
    }

    /** Shows a sectioned list (headers and rows), as the filtered product reply hands it over. */
    public final void setSection(ArrayList sections) {
        setItems(sections);
    }

    public OperatorPrefixAdapter(Context context, AdapterCallback adapterCallback) {
        super(context, adapterCallback);
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
