package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

/**
 * Holder for a ParentAdapter row. It looks up its views once and sends row clicks
 * through ClickDispatcher with code 19.
 */
public final class ShimmerViewHolder2 extends RecyclerView.ViewHolder {
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView labelView;
    public final MaterialTextView valueView;
    public final ParentAdapter adapter;


    public ShimmerViewHolder2(ParentAdapter multiTypeHistoryAdapter, View itemView) {
        super(itemView);
        this.adapter = multiTypeHistoryAdapter;
        this.shimmerLayout = itemView.findViewById(R.id.shimmer_id_);
        this.titleView = itemView.findViewById(R.id.history_status_text_);
        this.subtitleView = itemView.findViewById(R.id.textView14_);
        this.labelView = itemView.findViewById(R.id.textView12_);
        this.valueView = itemView.findViewById(R.id.connection_test_);
        // The click handler gets the holder itself, so it can reach adapter and the bound
        // row.
        itemView.setOnClickListener(new ClickDispatcher(19, this));
    }
}
