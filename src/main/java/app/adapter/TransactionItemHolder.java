package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

/**
 * Holder for one history transaction row in ParentAdapter. All views are looked up once
 * here so that binding does not repeat findViewById.
 */
public final class TransactionItemHolder extends RecyclerView.ViewHolder {
    public final ParentAdapter adapter;

    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView timeText;
    public final MaterialTextView descText;
    public final MaterialTextView amountText;
    public final MaterialTextView balanceText;
    public final MaterialTextView amountLabel;
    public final MaterialTextView balanceLabel;

    public TransactionItemHolder(final ParentAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer);
        timeText = itemView.findViewById(R.id.item_date);
        descText = itemView.findViewById(R.id.item_title);
        amountText = itemView.findViewById(R.id.item_price);
        balanceText = itemView.findViewById(R.id.item_note);
        amountLabel = itemView.findViewById(R.id.item_subtitle);
        balanceLabel = itemView.findViewById(R.id.item_status);
        // Dispatcher code 1 routes the row tap to this holder's transaction action. The code must
        // match the case handled in OnClickDispatcher.
        itemView.setOnClickListener(new OnClickDispatcher(1,TransactionItemHolder.this));
    }
}
