/*
 * Holds one operator row for DownlineAdapter, with its shimmer layout, name text and icon found by
 * id once in the constructor. The constructor also calls getbase() on a new Tools instance. It
 * then routes taps on the row to a ClickDispatcher built with code 21 and this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.Tools;

import androidx.recyclerview.widget.RecyclerView;

public final class OperatorViewHolder extends RecyclerView.ViewHolder {
    public final DownlineAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView nameText;
    public final ImageView iconImage;

    public OperatorViewHolder(DownlineAdapter outerInstance, View v) {
        super(v);
        adapter = outerInstance;
        shimmerLayout = v.findViewById(R.id.shimmerLayout);
        nameText = v.findViewById(R.id.txtNama);
        iconImage = v.findViewById(R.id.iconImage);
        new Tools().getbase();
        v.setOnClickListener(new ClickDispatcher(21, this));
    }
}
