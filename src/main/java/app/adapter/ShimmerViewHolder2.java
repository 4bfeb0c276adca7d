/*
 * Holds the views of one MultiTypeHistoryAdapter row, found once by id, and routes taps on the
 * whole row through ClickDispatcher with code 19.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class ShimmerViewHolder2 extends RecyclerView.ViewHolder {
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView labelView;
    public final MaterialTextView valueView;
    public final MultiTypeHistoryAdapter parentAdapter;
    // The owning adapter under the name the click dispatcher reads it by.
    public final MultiTypeHistoryAdapter adapter;


    public ShimmerViewHolder2(MultiTypeHistoryAdapter multiTypeHistoryAdapter, View itemView) {
        super(itemView);
        this.parentAdapter = multiTypeHistoryAdapter;
        this.shimmerLayout = itemView.findViewById(R.id.shimmer_id_);
        this.titleView = itemView.findViewById(R.id.history_status_text_);
        this.subtitleView = itemView.findViewById(R.id.textView14_);
        this.labelView = itemView.findViewById(R.id.textView12_);
        this.valueView = itemView.findViewById(R.id.connection_test_);
        // The dispatcher receives this holder and reaches the adapter and views through its fields
        // when a tap arrives, after the constructor has assigned them all.
        itemView.setOnClickListener(new ClickDispatcher(19, this));
            this.adapter = this.parentAdapter;
    }
}
