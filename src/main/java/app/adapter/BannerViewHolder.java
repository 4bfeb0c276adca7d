/*
 * Row holder exposing an image and four text views as public slots; the constructor looks none of
 * them up, so they start null.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public MaterialTextView titleText, subtitleText, priceText, statusText;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
