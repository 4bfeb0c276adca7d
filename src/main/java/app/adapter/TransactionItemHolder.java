package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

/**
 * Holds one history row for MultiTypeHistoryAdapter. It finds shimmer, title, subtitle, price,
 * status, date and note views, and sends row taps to an OnClickDispatcher made with 1 and this
 * holder. The six balance fields add no new lookups: each is the same object as one of those
 * texts. So time is date, description is title, amount is price, balance is note, amount label is
 * subtitle and balance label is status.
 */
public final class TransactionItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHistoryAdapter adapter;

    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView itemTitle;
    public final MaterialTextView itemSubtitle;
    public final MaterialTextView itemPrice;
    public final MaterialTextView itemStatus;
    public final MaterialTextView itemDate;
    public final MaterialTextView itemNote;
    // The same texts under the names the balance-mutation rows bind them by.
    public final MaterialTextView timeText;
    public final MaterialTextView descText;
    public final MaterialTextView amountText;
    public final MaterialTextView balanceText;
    public final MaterialTextView amountLabel;
    public final MaterialTextView balanceLabel;

    public TransactionItemHolder(final MultiTypeHistoryAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer);
        itemTitle = itemView.findViewById(R.id.item_title);
        itemSubtitle = itemView.findViewById(R.id.item_subtitle);
        itemPrice = itemView.findViewById(R.id.item_price);
        itemStatus = itemView.findViewById(R.id.item_status);
        itemDate = itemView.findViewById(R.id.item_date);
        itemNote = itemView.findViewById(R.id.item_note);
        // The dispatcher receives this holder, so on a tap it can reach the holder's fields and
        // adapter.
        itemView.setOnClickListener(new OnClickDispatcher(1,TransactionItemHolder.this));
            // Writing through an alias changes the shared view, so a row bound by both name sets
            // shows whichever text was written last.
            timeText = itemDate;
        descText = itemTitle;
        amountText = itemPrice;
        balanceText = itemNote;
        amountLabel = itemSubtitle;
        balanceLabel = itemStatus;
    }
}
