/*
 * Holds a detail row with a shimmer placeholder, a title, a subtitle and a third text. Clicks on
 * the whole row go to OnClickDispatcher in mode 4 with this holder. textPrimary and textSecondary
 * are the same view objects as itemTitle and itemSubtitle, so a write through either name changes
 * the same text. They are assigned after the lookups so they never hold null.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

public final class ShimmerDetailHolder extends RecyclerView.ViewHolder {
    public final MultiItemAdapter adapter;
    public final MaterialTextView itemSubtitle;
    public final MaterialTextView itemTitle;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView textTertiary;
    // The two texts under the names the ticket rows bind them by.
    public final MaterialTextView textPrimary;
    public final MaterialTextView textSecondary;

    public ShimmerDetailHolder(MultiItemAdapter multiItemAdapter, View view) {
        super(view);
        this.adapter = multiItemAdapter;
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        this.itemTitle = (MaterialTextView) view.findViewById(R.id.item_title);
        this.itemSubtitle = (MaterialTextView) view.findViewById(R.id.item_subtitle);
        this.textTertiary = (MaterialTextView) view.findViewById(R.id.text_tertiary);
        view.setOnClickListener(new OnClickDispatcher(4, this));
            this.textPrimary = this.itemTitle;
        this.textSecondary = this.itemSubtitle;
    }
}
