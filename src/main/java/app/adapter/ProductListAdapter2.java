/*
 * RecyclerView adapter that lists products. It starts in a loading state that shows six shimmer
 * placeholder rows. setProducts switches it to real data, always on the main thread. It keeps the
 * given list as allProducts and a separate copy as products, which is what the rows bind to.
 * setProducts does not call notifyDataSetChanged itself; refresh does. The ListFilter built in the
 * constructor is handed this adapter and is reachable as both clickListener and filter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import callbacks.OperatorHost;

public final class ProductListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created with code 7 and this adapter; `filter` points at the same object.
     */
    public ListFilter clickListener;
    /** The search filter (clickListener) under the name the search fields use. */
    public ListFilter filter;
    public Context context;
    /**
     * Unboxed in getItemCount and onBindViewHolder, so it must be non-null when those run. The
     * three-argument constructor and setProducts both set it.
     */
    public Boolean loading;
    public OperatorHost callback;
    /**
     * Starts true in the main constructor; when false, bind leaves the price text empty unless a
     * promo price overwrites it.
     */
    public boolean showPrice;
    public ArrayList<ProductModel> allProducts;
    public ArrayList<ProductModel> products;
    public KategoriMenuModel category;
    public OperatorModel operator;

    public ProductListAdapter2(Context context, OperatorHost callback, KategoriMenuModel category) {
        this.showPrice = true;
        this.clickListener = new ListFilter(7, this);
        this.filter = this.clickListener;
        this.allProducts = new ArrayList<>();
        this.products = new ArrayList<>();
        this.context = context;
        this.loading = true;
        this.callback = callback;
        this.category = category;
    }

    // While loading, a fixed number of shimmer placeholder rows is shown
    @Override
    public int getItemCount() {
        return this.loading ? 6 : this.products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup groupView, int viewType) {
        // viewType is ignored: every row is a ReportRowViewHolder on layout_item, which
        // onBindViewHolder relies on when it casts.
        return new ReportRowViewHolder(this, LayoutInflater.from(groupView.getContext())
                .inflate(R.layout.layout_item, groupView, false));
    }

    /**
     * Stores the operator and the product list and leaves the loading state; the rows redraw only
     * after a notify such as refresh.
     */
    public void setProducts(OperatorModel op, ArrayList<ProductModel> products) {
        // The list's reply comes on the network thread: the rows change on the UI thread, before
        // the list is told of them.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> setProducts(op, products));
            return;
        }
        // allProducts is the caller's own list object, while products is a new list of the same
        // elements. Removing rows from products therefore leaves allProducts whole.
        this.allProducts = products;
        this.products = new ArrayList<>(products);
        // From here getItemCount returns products.size(), so an empty list shows no rows instead
        // of six placeholders.
        this.loading = Boolean.FALSE;
        this.operator = op;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's field names do not match what they show here: dateText holds the product
        // name, typeText the description, amountText the price, detailText the struck-out regular
        // price and extraText the points.
        MaterialTextView amountText = ((ReportRowViewHolder) viewHolder).amountText;
        MaterialTextView dateText = ((ReportRowViewHolder) viewHolder).dateText;
        MaterialTextView detailText = ((ReportRowViewHolder) viewHolder).detailText;
        MaterialTextView typeText = ((ReportRowViewHolder) viewHolder).typeText;
        View container = ((ReportRowViewHolder) viewHolder).container;
        MaterialTextView statusText = ((ReportRowViewHolder) viewHolder).statusText;
        View noteText = ((ReportRowViewHolder) viewHolder).noteText;
        MaterialTextView extraText = ((ReportRowViewHolder) viewHolder).extraText;
        Context context = this.context;
        ShimmerFrameLayout shimmerLayout = ((ReportRowViewHolder) viewHolder).shimmerLayout;
        // While loading, none of the six positions has a product behind it, so only the shimmer is
        // started.
        if (this.loading) {
            shimmerLayout.startShimmer();
        } else {
            ProductModel product = this.products.get(position);
            // A null entry leaves the recycled row's views as they were last bound.
            if (product != null) {
                // An exception anywhere in this block, such as a null description reaching equals,
                // silently skips the rest of it. Later views in the block then keep their previous
                // state.
                try {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setShimmer(null);
                    dateText.setText(String.valueOf(product.getNamaproduk()));
                    dateText.setBackground(null);
                    typeText.setText(product.getDeskripsi());
                    typeText.setBackground(null);
                    // Without a description the name is centered vertically, otherwise it sits on top
                    if (product.getDeskripsi().equals("")) {
                        // setLayoutParams replaces dateText's params from the XML, including
                        // margins and other rules, with only this one rule.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.addRule(15);
                        dateText.setLayoutParams(lp);
                    } else {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.addRule(10);
                        dateText.setLayoutParams(lp);
                    }
                    amountText.setBackground(null);

                    // Example: with showPrice true and a product whose jenisproduk is 3, the else
                    // branch runs and the price text is cleared.
                    if (showPrice && product.getJenisproduk() != 3) {
                        amountText.setText(AppUtils.formatNumber(product.getHarga()));
                        statusText.setVisibility(View.VISIBLE);
                    } else {
                        amountText.setText("");
                    }

                } catch (Exception ignored) {
                }

                // For a promo product with harga 10000 and hargapromo 8000, amountText gets the
                // formatted 8000 and detailText the formatted 10000, struck through. This
                // overwrite runs even when showPrice is false. If anything throws, both promo
                // views are hidden.
                try {
                    if (!product.getPromo() || product.getJenisproduk() == 3) {
                        detailText.setVisibility(View.INVISIBLE);
                        noteText.setVisibility(View.INVISIBLE);
                    } else {
                        amountText.setText(AppUtils.formatNumber(product.getHargapromo()));
                        detailText.setText(AppUtils.formatNumber(product.getHarga()));
                        // OR-ing keeps the text's existing paint flags and adds only the
                        // strike-through.
                        detailText.setPaintFlags(detailText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        detailText.setVisibility(View.VISIBLE);
                        noteText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                    detailText.setVisibility(View.INVISIBLE);
                    noteText.setVisibility(View.INVISIBLE);
                }
                try {
                    // When the flag is false, extraText's visibility is not changed here. An
                    // exception, such as a null category, is swallowed.
                    if (category.isShow_points()) {
                        extraText.setVisibility(View.VISIBLE);
                        extraText.setText(product.getPoin() + " Poin");
                    }
                } catch (Exception ignored) {}
                // Stock is checked before disruption, so a product with both flags set gets
                // border_kosong. This step is outside any try, so an exception here leaves
                // onBindViewHolder.
                if (product.getKosong()) {
                    container.setBackground(context.getDrawable(R.drawable.border_kosong));
                } else if (product.getGangguan()) {
                    container.setBackground(context.getDrawable(R.drawable.border_gangguan));
                } else {
                    container.setBackground(null);
                }
            }


        }


    }

    /**
     * Leaves every field at its Java default: null lists, a null loading flag, no filter and
     * showPrice false.
     */
    public ProductListAdapter2() {}

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        // notifyDataSetChanged rebinds every visible row and recounts items via getItemCount.
        notifyDataSetChanged();
    }
}
