/*
 * Holds a menu row: it looks up the shimmer and three text views once at creation. It sends clicks
 * on the whole row to a ClickDispatcher built with code 10 and this holder. The dispatcher reads
 * the owning adapter from the `adapter` field.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class MenuViewHolder2 extends RecyclerView.ViewHolder {
    public final MaterialTextView descText;
    public final MaterialTextView nameText;
    public final MaterialTextView priceText;
    public final MultiTypeHistoryAdapter owner;
    // The owning adapter under the name the click dispatcher reads it by.
    public final MultiTypeHistoryAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;

    public MenuViewHolder2(MultiTypeHistoryAdapter adapter, View v) {
        super(v);
        this.owner = adapter;
        this.shimmerLayout = v.findViewById(R.id.shimmer_layout);
        this.nameText = v.findViewById(R.id.name_text);
        this.descText = v.findViewById(R.id.desc_text);
        this.priceText = v.findViewById(R.id.price_text);
        // The listener covers the full row, not just one text view, so a tap anywhere on the item
        // counts.
        v.setOnClickListener(new ClickDispatcher(10, this));
            // This is assigned after the listener is attached, which is harmless: a click can only
            // be delivered once the constructor has returned, so the dispatcher sees this field
            // set.
            this.adapter = this.owner;
    }
}
