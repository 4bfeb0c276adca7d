/*
 * Shows a product list mixed with header chips, using the context, callback and loading flag from
 * BaseShimmerAdapter. setItems stores a copy of the given list in items2, whose ListItem entries
 * carry each row's view type, title or ProductModel data. While loading, the list shows six
 * placeholder rows, otherwise one row per entry. Header rows use a chip layout; product rows use a
 * card with name, description, formatted price, code and a border for empty or disrupted stock.
 * Filtering goes to the ListFilter kept in filter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.AdapterCallback;
import sections.ListItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public final class ProductListAdapter extends BaseShimmerAdapter
        implements Filterable {
    /**
     * Entries must be ListItem; the adapter reads viewType, title and data from them.
     */
    public ArrayList items2;
    /**
     * The caller must assign this; getFilter returns whatever it holds.
     */
    public ListFilter filter;

    public ProductListAdapter(Context context, AdapterCallback callback) {
        super(context, callback);
    }

    @Override
    public final int getItemCount() {
        // During loading the count is fixed at 6, whatever items2 holds.
        if (!this.loading)
            return this.items2.size();
        else
            return 6;
    }


    /**
     * Trace: loading with an empty items2 gives six positions, each of type 1, so six shimmering
     * product cards appear.
     */
    @Override
    public final int getItemViewType(int position) {
        // An empty list uses the product card layout (view type 1)
        if (this.items2.size() == 0)
            return 1;
        else
            return ((ListItem) this.items2.get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context ctx = this.context;
        // Any exception during binding is swallowed, leaving the row as far as binding got.
        try {
            // The holder's own view type is used instead of the item's, so the cast always matches
            // the layout the holder was built with.
            int viewType = holder.getItemViewType();
            // 0: header chip, 1: product card
            switch (viewType) {
                case 0:
                    TextViewHolder2 textHolder = (TextViewHolder2) holder;
                    // While loading, header rows keep the text they were inflated with.
                    if (!this.loading) {
                        String s = String.valueOf(((ListItem) this.items2.get(position)).title);
                        textHolder.textView.setText(s);
                    }
                    break;
                case 1:
                    ProductCardHolder cardHolder = (ProductCardHolder) holder;
                    MaterialTextView priceText = cardHolder.priceText;
                    MaterialTextView descText = cardHolder.descText;
                    MaterialTextView itemName = cardHolder.nameText;
                    RelativeLayout layout = cardHolder.layout;
                    ShimmerFrameLayout shimmer = cardHolder.shimmer;

                    if (!this.loading) {
                        shimmer.stopShimmer();
                        shimmer.setShimmer(null);
                        // A card row's data must be a ProductModel.
                        ProductModel product = (ProductModel) ((ListItem) this.items2.get(position)).data;
                        itemName.setText(String.valueOf(product.getNamaproduk()));
                        itemName.setBackground(null);
                        descText.setText(product.getDeskripsi());
                        descText.setBackground(null);
                        String price = AppUtils.formatPrice(ctx, product.getHarga());
                        priceText.setText(price);
                        priceText.setBackground(null);
                        cardHolder.codeText.setText(String.valueOf(product.getKodepproduk()));
                        // Out of stock is checked before disruption, so an item that is both gets
                        // the grey border. An item that is neither has its border removed, which
                        // also clears a border left over from a recycled row.
                        if (product.getKosong())
                            layout.setBackground(ctx.getDrawable(R.drawable.border_grey));
                        else if (product.getGangguan())
                            layout.setBackground(ctx.getDrawable(R.drawable.border_red));
                        else
                            layout.setBackground(null);
                    } else {
                        shimmer.startShimmer();
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                itemView = inflater.inflate(R.layout.item_product_card, parent, false);
                ProductCardHolder cardHolder = new ProductCardHolder(itemView);
                cardHolder.shimmer = itemView.findViewById(R.id.shimmer);
                cardHolder.nameText = itemView.findViewById(R.id.txtTitle);
                cardHolder.descText = itemView.findViewById(R.id.txtDesc);
                cardHolder.priceText = itemView.findViewById(R.id.txtProduk);
                cardHolder.codeText = itemView.findViewById(R.id.txtProductCode);
                cardHolder.layout = itemView.findViewById(R.id.layout);
                return cardHolder;

            case 0:
                itemView = inflater.inflate(R.layout.item_chips_single, parent, false);
                TextViewHolder2 textHolder = new TextViewHolder2(itemView);
                textHolder.textView = itemView.findViewById(R.id.text);
                return textHolder;
        }
        // Any view type other than 0 or 1 gets no holder.
        return null;
    }

    @Override
    public final Filter getFilter() { return this.filter; }

    @Override
    public final void setItems(ArrayList items) {
        // The base class gets the list first, then items2 takes a separate copy, so later changes
        // to the passed list do not reach the rows until setItems is called again.
        super.setItems(items);
        this.items2 = new ArrayList<>(items);
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
