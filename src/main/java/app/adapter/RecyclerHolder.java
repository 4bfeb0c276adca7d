package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holder for a header over a nested list; its fields are set by the creating code.
 */
public final class RecyclerHolder extends RecyclerView.ViewHolder {
    public MaterialTextView header;
    public RecyclerView recycler;
    public ShimmerFrameLayout shimmer;
    /** The cashier category list this row belongs to (set by KasirListModel; its name opens the category, ClickDispatcher 14). */
    public KasirListModel adapter;

    public RecyclerHolder(View view) {
        super(view);
    }
}
