/*
 * Holds one row of a TransactionAdapter: a shimmer placeholder and six texts looked up by id.
 * itemTitle is bound to the item_name view and itemSubtitle to item_destination; the rest match
 * their ids for status, date, price and note. Clicks anywhere on the row go to OnClickDispatcher
 * in mode 5 with this holder, which also carries the owning adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

public final class ShimmerTransactionHolder extends RecyclerView.ViewHolder {
    public final TransactionAdapter adapter;
    public final MaterialTextView itemDate;
    public final MaterialTextView itemNote;
    public final MaterialTextView itemPrice;
    public final MaterialTextView itemStatus;
    public final MaterialTextView itemSubtitle;
    public final MaterialTextView itemTitle;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerTransactionHolder(TransactionAdapter transactionAdapter, View view) {
        super(view);
        this.adapter = transactionAdapter;
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        this.itemTitle = (MaterialTextView) view.findViewById(R.id.item_name);
        this.itemSubtitle = (MaterialTextView) view.findViewById(R.id.item_destination);
        this.itemStatus = (MaterialTextView) view.findViewById(R.id.item_status);
        this.itemDate = (MaterialTextView) view.findViewById(R.id.item_date);
        this.itemPrice = (MaterialTextView) view.findViewById(R.id.item_price);
        this.itemNote = (MaterialTextView) view.findViewById(R.id.item_note);
        view.setOnClickListener(new OnClickDispatcher(5, this));
    }
}
