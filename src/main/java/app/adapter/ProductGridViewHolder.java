/*
 * Looks up every view of a product grid cell once, when the holder is built, and stores each in a
 * final field so binding code can reach it without searching again. If an id is missing from the
 * inflated layout, the matching field is null for the holder's whole life. Clicks on the whole
 * cell go to a ClickDispatcher built with code 26 and this holder. That dispatcher gets the owning
 * adapter through the `adapter` field, which holds the same object as `owner`.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

/**
 * Grid cell holder for OperatorPrefixAdapter, with promo, points and badge views plus a container for
 * status borders.
 */
public final class ProductGridViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView descText;
    public final MaterialTextView nameText;
    public final MaterialTextView priceText;
    public final OperatorPrefixAdapter owner;
    // The owning adapter under the name the click dispatcher reads it by.
    public final OperatorPrefixAdapter adapter;
    public final MaterialTextView badgeText;
    public final MaterialTextView oldPriceText;
    public final MaterialTextView pointsText;
    public final MaterialTextView promoBadge;
    /**
     * findViewById casts to the field's type, so the view with this id must be a RelativeLayout,
     * or construction fails with a ClassCastException.
     */
    public final RelativeLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public ProductGridViewHolder(OperatorPrefixAdapter adapter, View v) {
        super(v);
        this.owner = adapter;
        this.shimmerLayout = v.findViewById(R.id.shimmer_layout);
        this.nameText = v.findViewById(R.id.product_name);
        this.descText = v.findViewById(R.id.product_desc);
        this.priceText = v.findViewById(R.id.product_price);
        this.badgeText = v.findViewById(R.id.badge_text);
        this.oldPriceText = v.findViewById(R.id.old_price_text);
        this.promoBadge = v.findViewById(R.id.promo_badge);
        this.pointsText = v.findViewById(R.id.points_text);
        this.container = v.findViewById(R.id.container);

        // The listener is set on the root view `v`, so taps on any child that does not consume
        // them reach the dispatcher.
        v.setOnClickListener(new ClickDispatcher(26, this));
            // Set after the listener is attached; clicks arrive only after construction finishes,
            // so the dispatcher never sees it unset.
            this.adapter = this.owner;
    }
}
