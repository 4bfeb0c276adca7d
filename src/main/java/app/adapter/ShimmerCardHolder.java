/*
 * Keeps the shimmer and five text views of one MultiTypeHistoryAdapter row together with that
 * adapter, looking them up once when the holder is built.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class ShimmerCardHolder extends RecyclerView.ViewHolder {
	public final MultiTypeHistoryAdapter adapter;
	public final ShimmerFrameLayout shimmerLayout;
	public final MaterialTextView titleText;
	public final MaterialTextView subtitleText;
	public final MaterialTextView priceText;
	public final MaterialTextView badgeText;
	public final MaterialTextView stockText;

	public ShimmerCardHolder(MultiTypeHistoryAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
		this.titleText = (MaterialTextView) view.findViewById(2131362905);
		this.subtitleText = (MaterialTextView) view.findViewById(2131362907);
		this.priceText = (MaterialTextView) view.findViewById(2131362910);
		this.badgeText = (MaterialTextView) view.findViewById(R.id.badgeText);
		this.stockText = (MaterialTextView) view.findViewById(R.id.stockText);
		// The whole row view is clickable. ClickDispatcher receives this holder, so it can reach
		// the adapter, these views and the row's position when a click arrives.
		view.setOnClickListener(new ClickDispatcher(27, this));
	}
}
