/*
 * View slots for one collective-transaction row. The constructor leaves every field null, and
 * KolektifTransaksiAdapter.onCreateViewHolder fills them from the inflated layout before any bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class KolektifTransaksiHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public MaterialCheckBox checkBox;
    public MaterialTextView destinationText;
    public ShimmerFrameLayout shimmerLayout;
    public MaterialTextView messageText;
    public MaterialTextView statusText;

    public KolektifTransaksiHolder(View view) {
        super(view);
    }
}
