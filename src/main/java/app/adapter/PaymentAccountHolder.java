/*
 * Holds one payment account row: a shimmer plus title, subtitle and detail texts. Taps anywhere on
 * the row go to a ClickDispatcher created with 16 and this holder. owner and adapter hold the same
 * HomeSectionAdapter.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class PaymentAccountHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter owner;
    // The owning adapter under the name the click dispatcher reads it by.
    public final HomeSectionAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final MaterialTextView detail;

    public PaymentAccountHolder(final HomeSectionAdapter owner, final View itemView) {
        super(itemView);
        this.owner = owner;
        shimmer = itemView.findViewById(R.id.shimmer);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        detail = itemView.findViewById(R.id.detail);
        // The listener gets the holder itself, so it can read the holder's fields, including
        // adapter, when a tap arrives.
        itemView.setOnClickListener(new ClickDispatcher(16,PaymentAccountHolder.this));
            // Assigned last, after the lookups and the listener; both final fields refer to the
            // one adapter passed in.
            this.adapter = this.owner;
    }
}
