/*
 * Holds one image row for HomeSectionAdapter. It looks up the image view once and sends its clicks
 * to a ClickDispatcher built from a fixed code and this holder, so the handler can reach the
 * adapter through the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final HomeSectionAdapter adapter;
    public ImageViewHolder(HomeSectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.image);
        image.setOnClickListener(new ClickDispatcher(9, this));
    }
}
