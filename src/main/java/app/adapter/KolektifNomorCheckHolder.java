/*
 * Bare holder for a checkable number row. The constructor leaves the checkbox, both texts and the
 * shimmer null, so its creator must assign them before binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class KolektifNomorCheckHolder extends RecyclerView.ViewHolder {
    public MaterialCheckBox checkBox;
    public TextView nameText;
    public TextView numberText;
    public ShimmerFrameLayout shimmerLayout;

    public KolektifNomorCheckHolder(View view) {
        super(view);
    }
}
