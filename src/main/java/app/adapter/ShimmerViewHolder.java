/*
 * Bare row holder whose chip, text and shimmer fields start null, because the constructor finds no
 * views; they have to be assigned before binding uses them.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public Chip chip;
    public MaterialTextView subtitleText;
    public ShimmerFrameLayout shimmer;
    public MaterialTextView titleText;

    public ShimmerViewHolder(View itemView) {
        super(itemView);
    }
}
