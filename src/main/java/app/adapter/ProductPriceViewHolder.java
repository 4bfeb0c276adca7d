/*
 * Holds a product price row for ProductPriceAdapter. It caches the shimmer wrapper, the name and
 * price texts, the edit button and the row container whose background the adapter stripes. Only
 * the edit button is clickable, dispatching through a ClickDispatcher built from a fixed code and
 * this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductPriceViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton editButton;
    public final TextView nameText;
    public final TextView priceText;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout container;
    public final ProductPriceAdapter adapter;
    public ProductPriceViewHolder(ProductPriceAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        shimmerLayout = view.findViewById(R.id.sl_content);
        nameText = view.findViewById(R.id.title);
        priceText = view.findViewById(R.id.price);
        editButton = view.findViewById(R.id.btn_edit);
        container = view.findViewById(R.id.container);
        editButton.setOnClickListener(new ClickDispatcher(7,this));
    }
}
