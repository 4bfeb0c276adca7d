/*
 * Holds a settings menu entry. The shimmer wrapper, icon, title and subtitle views are looked up
 * once. Taps on the card go to a ClickDispatcher created with a fixed code and this holder, whose
 * adapter field lets the handler reach the PreferenceMenuAdapter that built it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import app.callbacks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceMenuViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final ImageView icon;
    public final ShimmerFrameLayout shimmerLayout;
    public final PreferenceMenuAdapter adapter;
    public PreferenceMenuViewHolder(PreferenceMenuAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        shimmerLayout=(ShimmerFrameLayout) view.findViewById(R.id.sl_content);
        icon=view.findViewById(R.id.image_icon);
        titleText=view.findViewById(R.id.title_menu);
        subtitleText=view.findViewById(R.id.subtitle);
        MaterialCardView card = view.findViewById(R.id.card_menu);
        card.setOnClickListener(new ClickDispatcher(24,this));
    }
}
