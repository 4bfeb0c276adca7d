/*
 * Holds one sales row: a shimmer, method, status, time and total texts, and the clickable_element
 * view. TransactionAdapter hides that view while the row shimmers and shows it once real data is
 * bound. Taps on the row go to a ClickDispatcher created with 17 and this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import app.callbacks.ClickDispatcher;

public final class TransactionHolder extends RecyclerView.ViewHolder {
    public final TransactionAdapter adapter;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView method;
    public final MaterialTextView status;
    public final MaterialTextView time;
    public final MaterialTextView total;
    public final MaterialTextView container;

    public TransactionHolder(final TransactionAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer);
        method = itemView.findViewById(R.id.txtMetode);
        status = itemView.findViewById(R.id.txtStatus);
        time = itemView.findViewById(R.id.txtJam);
        total = itemView.findViewById(R.id.txtTotal);
        // This view is typed as a text view, but TransactionAdapter only toggles its visibility.
        container = itemView.findViewById(R.id.clickable_element);
        itemView.setOnClickListener(new ClickDispatcher(17,TransactionHolder.this));
    }
}
