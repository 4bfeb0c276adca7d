/*
 * Holds the shimmer, name and image views of one HomeSectionAdapter item, found once in the
 * constructor, and sends clicks anywhere on the row to a ClickDispatcher of kind 15 that holds
 * this holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.Tools;

import app.callbacks.ClickDispatcher;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter adapter;
    public final ImageView imageView;
    public final TextView nameText;
    public final ShimmerFrameLayout shimmer;

    public MenuItemViewHolder(HomeSectionAdapter homeSectionAdapter, View view) {
        super(view);
        this.adapter = homeSectionAdapter;
        // findViewById returns null for an id the inflated layout lacks, and that field then stays
        // null.
        this.shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
        this.nameText = (TextView) view.findViewById(2131362797);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        new Tools().getbase();
        view.setOnClickListener(new ClickDispatcher(15, this));
    }
}
