/*
 * Lists products for price editing in an EditHargaProdukActivity. While loading it shows ten grey
 * skeleton rows, and afterwards one row per entry of products. Each bound row shows the product
 * name, the formatted base price and an edit button. The button is labelled with the current sell
 * price as a percentage or an amount with the rupiah prefix, or with the update string when the
 * sell price is 0. Rows alternate background colours by position, and refresh redraws the list
 * after products or loading change.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import app.listeners.ProductSelectionCallback;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductPriceAdapter extends RecyclerView.Adapter {
    public ArrayList products;
    public ProductSelectionCallback handler;
    /**
     * Unboxed when counting and binding, so it must be non-null before the list is laid out.
     */
    public Boolean loading;
    public ArrayList items;
    /**
     * Used as the Context for every colour and string lookup, so it must be set before the first
     * bind.
     */
    public EditHargaProdukActivity activity;
    public OperatorModel operator;
    // item count
    @Override
    public int getItemCount() {
        // Ten placeholder rows while loading, otherwise one row per product.
        return loading?10:products.size();
    }
    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductPriceViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produk_edit_harga, parent, false));
    }
    // bind view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductPriceViewHolder h=(ProductPriceViewHolder)holder;
        MaterialButton action=h.editButton;
        TextView name=h.nameText;
        TextView amount=h.priceText;
        ShimmerFrameLayout shimmerLayout=h.shimmerLayout;
        Context context=activity;
        if(loading)
        {
            // Skeleton rows clear their text and give it a grey_5 block background. The button is
            // made INVISIBLE rather than GONE, so it keeps its space and the row height stays the
            // same.
            shimmerLayout.showShimmer(true);
            action.setVisibility(View.INVISIBLE);
            name.setText("");
            amount.setText("");
            name.setBackgroundColor(context.getColor(R.color.grey_5));
            amount.setBackgroundColor(context.getColor(R.color.grey_5));
        }
        else
        {
            ProductModel product=(ProductModel) products.get(position);
            // A null entry is skipped, so that row keeps whatever it showed before.
            if (product!=null)
            {
                // An exception from one row is caught and dropped, which can leave that row partly
                // bound.
                try
                {
                    View container=h.container;
                    shimmerLayout.stopShimmer();
                    shimmerLayout.hideShimmer();

                    name.setText(String.valueOf(product.getNamaproduk()));
                    name.setBackground(null);

                    // This description is overwritten further down by the formatted base price, so
                    // the price view ends up showing the price.
                    amount.setText(product.getDeskripsi());
                    amount.setBackground(null);

                    action.setVisibility(View.VISIBLE);
                    action.setTextColor (Color.parseColor(AppUtils.getPrimaryColorHex(context)));
                    // The button label has three cases. A sell price of 0 shows the update string.
                    // Jenis_harga_jual 1 treats the value as a percent, so 10 shows "10%". Any
                    // other type prefixes the rupiah string to the formatted number.
                    if(product.getHarga_jual()==0)
                    {
                        action.setText(context.getString(R.string.update));
                    }
                    else
                    {
                        if(product.getJenis_harga_jual()==1)
                        {
                            action.setText(AppUtils.formatNumber(product.getHarga_jual())+"%");
                        }
                        else
                        {
                            action.setText(context.getString(R.string.rupiah)+AppUtils.formatNumber(product.getHarga_jual()));
                        }
                    }

                    amount.setText(context.getString(R.string.rupiah)+ AppUtils.formatNumber(product.getHarga()));

                    // Even positions get grey_2 and odd ones white. Both branches set a colour, so
                    // a recycled row never keeps the stripe of its previous position.
                    if (position % 2 == 0)
                    {
                        container.setBackgroundColor(context.getColor(R.color.grey_2));
                    }
                    else
                    {
                        container.setBackgroundColor(context.getColor(R.color.white));
                    }
                } catch (Exception e) {
                    // binding errors are ignored
                }
            }
        }
    }

    /** Redraws every row after the list was replaced (used by the list filters). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
