/*
 * Looks up the shimmer, text, image and action-button views of one HomeSectionAdapter row once and
 * keeps them, plus the base string from Tools, so binding code can read them without repeated
 * lookups.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.Tools;

import app.callbacks.ClickDispatcher;

public final class ItemActionHolder extends RecyclerView.ViewHolder {
	public final HomeSectionAdapter adapter;
	public final ShimmerFrameLayout shimmerLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView priceText;
	public final ImageView itemImage;
	public final ImageButton actionButton;
	public final String baseUrl;

	public ItemActionHolder(HomeSectionAdapter homeSectionAdapter, View view) {
		super(view);
		this.adapter = homeSectionAdapter;
		this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
		this.titleText = (TextView) view.findViewById(2131362812);
		this.subtitleText = (TextView) view.findViewById(2131362813);
		this.priceText = (TextView) view.findViewById(2131362809);
		this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
		this.actionButton = (ImageButton) view.findViewById(R.id.actionButton);
		// The base value is fetched once per holder, when it is created, and reused for every
		// later bind of that holder.
		this.baseUrl = new Tools().getbase();
		// Only the action button gets a click handler here; this holder handles no taps on the
		// rest of the row.
		this.actionButton.setOnClickListener(new ClickDispatcher(28, this));
	}
}
