/*
 * Finds a row's shimmer container and five text views by id once, when the holder is built, so
 * binding code can set them without searching the view again. Clicks anywhere on the row go to an
 * OnClickDispatcher created with code 6 and this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {

    public final MultiTypeHistoryAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialTextView badgeText;

    /**
     * If the row layout lacks one of these ids, findViewById returns null, so that field ends up
     * null and nothing fails at this point.
     */
    public PlaceholderHolder(MultiTypeHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.shimmer = (ShimmerFrameLayout) itemView.findViewById(2131362658);
        this.titleText = (MaterialTextView) itemView.findViewById(2131362853);
        this.subtitleText = (MaterialTextView) itemView.findViewById(2131362787);
        this.detailText = (MaterialTextView) itemView.findViewById(2131362771);
        this.footerText = (MaterialTextView) itemView.findViewById(2131362777);
        this.badgeText = (MaterialTextView) itemView.findViewById(2131362320);
        itemView.setOnClickListener(new OnClickDispatcher(6, this));
    }
}
