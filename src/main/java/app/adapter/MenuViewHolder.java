/*
 * Row holder for MultiTypeHistoryAdapter that finds its title, subtitle, price, struck price,
 * discount and points views by id once, so the adapter can bind them directly. Taps on the whole
 * row go to a ClickDispatcher built with code 22 and this holder.
 */
package app.adapter;

import android.view.View;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHistoryAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText, subtitleText, priceText, strikePriceText, discountText, pointsText;

    public MenuViewHolder(MultiTypeHistoryAdapter outerInstance, View itemView) {
        super(itemView);
        adapter = outerInstance;
        shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        titleText = itemView.findViewById(R.id.txtNama);
        // subtitleText is the view with id txtSN, and priceText is the view with id txtHargaAFter,
        // exactly as the layout spells them.
        subtitleText = itemView.findViewById(R.id.txtSN);
        priceText = itemView.findViewById(R.id.txtHargaAFter);
        strikePriceText = itemView.findViewById(R.id.txtHargaCoret);
        discountText = itemView.findViewById(R.id.txtDiscount);
        pointsText = itemView.findViewById(R.id.labelPoin);

        itemView.setOnClickListener(new ClickDispatcher(22, this));
    }
}
