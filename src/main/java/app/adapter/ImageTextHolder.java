/*
 * Caches the image, title and subtitle views of one row_item_check_img row for MultiTypeAdapter's
 * view type 0, which fills them in when binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
	public final MultiTypeAdapter adapter;
	public final ImageView productImage;
	public final MaterialTextView titleText;
	public final MaterialTextView subtitleText;

	public ImageTextHolder(MultiTypeAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.itemCard);
		this.productImage = (ImageView) view.findViewById(R.id.productImage);
		this.titleText = (MaterialTextView) view.findViewById(2131362828);
		this.subtitleText = (MaterialTextView) view.findViewById(2131362825);
		// Card clicks go to ClickDispatcher along with this holder, which gives the dispatcher
		// access to the adapter and to the row's position.
		materialCardView.setOnClickListener(new ClickDispatcher(12, this));
	}
}
