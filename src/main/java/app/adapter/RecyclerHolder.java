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

    public RecyclerHolder(View view) {
        super(view);
    }
}
