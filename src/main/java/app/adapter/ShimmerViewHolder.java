package app.adapter;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holder with no lookups in its constructor; the fields are assigned elsewhere before it is bound.
 */
public final class ShimmerViewHolder extends n0.X {
    public Chip chip;
    public MaterialTextView subtitleText;
    public ShimmerFrameLayout shimmer;
    public MaterialTextView titleText;

    public ShimmerViewHolder(View itemView) {
        super(itemView);
    }
}
