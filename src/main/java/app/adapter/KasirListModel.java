package app.adapter;

import app.callbacks.ClickDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The cashier product list (KasirActivity, KasirManageProdukActivity): one row per POS category,
 * its name over a grid of its products (MultiViewAdapter mode 0). A tapped product goes to
 * itemListener; a tapped category name to the host (onKategoriSelected), but only where the list
 * is editable. query narrows the products to those whose name contains it, or whose barcode it
 * is; refresh() redraws.
 */
public final class KasirListModel extends RecyclerView.Adapter {
    public final Context context;
    public final PaymentMethodHost host;
    /** The categories (PosKategoriModel), each with its products. */
    public ArrayList items;
    /** Placeholder rows are shown while true. */
    public Boolean loading;
    /** The search text; empty or null shows every product. */
    public String query;
    /** True on the product manager, where a category name opens that category. */
    public Boolean editable;
    /** Gets the tapped product (a ProdukSelectListener). */
    public Object itemListener;
    /**
     * What the list shows: items and loading as they were at the last notify. The replies set
     * them on the network thread and post the notify, so a layout in between still sees these.
     */
    private ArrayList<PosKategoriModel> shown = new ArrayList<>();
    /**
     * This starts true, like loading, so placeholders show before the first notify.
     */
    private boolean shownLoading = true;

    public KasirListModel(Context context, PaymentMethodHost host) {
        this.context = context;
        this.host = host;
        this.items = new ArrayList();
        this.loading = Boolean.TRUE;
        this.query = "";
        this.editable = Boolean.FALSE;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // The snapshot changes only here, at a notify. Items changed on another thread are not
            // shown until refresh() runs.
            @Override
            public void onChanged() {
                // A null loading counts as not loading.
                shownLoading = loading != null && loading;
                shown = filter();
            }
        });
    }

    /** The categories as shown since the last notify (refresh). */
    public final ArrayList<PosKategoriModel> shownItems() {
        // The snapshot list itself is returned, not a copy.
        return shown;
    }

    /** The categories to show: with a query, only the matching products and their categories. */
    private ArrayList<PosKategoriModel> filter() {
        ArrayList<PosKategoriModel> shown = new ArrayList<>();
        if (items == null) {
            return shown;
        }
        // The query is trimmed and lowercased with Locale.ROOT, so matching ignores case,
        // surrounding spaces and device language. A blank query shows every category.
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (Object item : items) {
            PosKategoriModel kategori = (PosKategoriModel) item;
            if (text.isEmpty()) {
                shown.add(kategori);
                continue;
            }
            ArrayList<PosProdukModel> products = new ArrayList<>();
            if (kategori.getProducts() != null) {
                for (PosProdukModel produk : kategori.getProducts()) {
                    // A name matches on any substring, but a barcode only as a whole, ignoring
                    // case. For example, "gula" matches the name "Gula Pasir", while a barcode
                    // needs the full code; a null barcode never matches.
                    if ((produk.getName() != null && produk.getName().toLowerCase(Locale.ROOT).contains(text))
                            || text.equalsIgnoreCase(produk.getBarcode())) {
                        products.add(produk);
                    }
                }
            }
            if (!products.isEmpty()) {
                // A new category holding only the matches is built, so items itself is never
                // narrowed. Categories without a match are left out.
                shown.add(new PosKategoriModel(kategori.getId(), kategori.getName(), products));
            }
        }
        return shown;
    }

    /** Redraws the list after items or query changed. */
    public final void refresh() {
        // This must follow any change to items, loading or query, because the count and rows read
        // only the snapshot taken at notify.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (shownLoading) {
            // Three placeholder rows show while loading, whatever items holds.
            return 3;
        }
        return shown.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pos_kategori, parent, false);
        RecyclerHolder holder = new RecyclerHolder(itemView);
        holder.adapter = this;
        holder.shimmer = itemView.findViewById(R.id.shimmer);
        holder.header = itemView.findViewById(R.id.txtHeader);
        holder.recycler = itemView.findViewById(R.id.recyclerView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerHolder holder = (RecyclerHolder) viewHolder;
        // A placeholder clears text, product grid and click, since one holder is reused across
        // loading and loaded states.
        if (shownLoading) {
            holder.shimmer.startShimmer();
            holder.header.setText("");
            holder.recycler.setAdapter(null);
            holder.header.setOnClickListener(null);
            return;
        }
        holder.shimmer.stopShimmer();
        holder.shimmer.setShimmer(null);
        final PosKategoriModel kategori = shown.get(position);
        holder.header.setText(String.valueOf(kategori.getName()));
        if (editable != null && editable && host != null) {
            // Only an editable list with a host gets a clickable name. Otherwise the listener is
            // removed so a recycled row does not keep it.
            holder.header.setOnClickListener(new ClickDispatcher(14, holder));
        } else {
            holder.header.setOnClickListener(null);
        }
        // Mode 0 reads the screen from loading and the product listener from context.
        MultiViewAdapter products = new MultiViewAdapter(0);
        // The grid gets a copy, so later changes to the category's product list do not reach it.
        products.items = kategori.getProducts() == null ? new ArrayList() : new ArrayList(kategori.getProducts());
        products.loading = this.context;
        products.context = this.itemListener;
        // Three products go in each grid row. A new layout manager and adapter are set on every
        // bind.
        holder.recycler.setLayoutManager(new GridLayoutManager(holder.recycler.getContext(), 3));
        holder.recycler.setAdapter(products);
    }
}
