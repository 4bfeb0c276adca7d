package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are left empty by the constructor; whoever creates the holder must fill them before
 * binding.
 */
public final class ProductCardHolder extends RecyclerView.ViewHolder
{
    public ShimmerFrameLayout shimmer;
    public MaterialTextView nameText, descText, priceText, codeText;
    public RelativeLayout layout;

    /**
     * Creates a new ProductCardHolder
     * @param itemView A reference to the inflated view
     */
    public ProductCardHolder(View itemView)
    {
        super(itemView);

    }
}
