/*
 * Plain holder whose shimmer, text, image, label and badge fields are public and left unset by its
 * constructor, so whoever creates it must fill them in before binding reads them.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProductCardHolder2 extends RecyclerView.ViewHolder {
	public ShimmerFrameLayout shimmerLayout;
	public MaterialTextView titleText;
	public ImageView productImage;
	public MaterialTextView subtitleText;
	public String label;
	public MaterialTextView priceText;
	public MaterialTextView badgeText;

	public ProductCardHolder2(View view) {
		super(view);
	}
}
