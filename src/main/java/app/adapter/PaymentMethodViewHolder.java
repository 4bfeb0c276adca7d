/*
 * Holds a payment method row. It looks up the shimmer wrapper, logo, title and description views
 * once. Taps anywhere on the card go to a ClickDispatcher built from a fixed code and this holder,
 * and the dispatcher can reach the owning PaymentMethodAdapter through the holder's adapter field.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final MaterialTextView titleText, descriptionText;
    public final ShimmerFrameLayout shimmerLayout;
    public final PaymentMethodAdapter adapter;
    public PaymentMethodViewHolder(PaymentMethodAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        shimmerLayout = view.findViewById(R.id.sl_content);
        image = view.findViewById(R.id.image_logo);
        titleText = view.findViewById(R.id.title_method);
        descriptionText = view.findViewById(R.id.description);
        MaterialCardView card = view.findViewById(R.id.root);
        card.setOnClickListener(new ClickDispatcher(23,this));
    }
}
