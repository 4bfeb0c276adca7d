/*
 * Holds one downline user row for DownlineAdapter. The constructor finds the name, the id, the
 * three amount fields, their three caption views and the card by id, so binding only sets values.
 * A tap anywhere on the row goes to a ClickDispatcher created with code 6 and this holder.
 */
package app.adapter;

import android.view.View;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DownlineViewHolder extends RecyclerView.ViewHolder {
    public final DownlineAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView nameText, idText, markupText, balanceText, commissionText;
    /**
     * Caption views beside the three amounts; DownlineAdapter makes them visible only after real
     * data is bound to the row.
     */
    public final MaterialTextView markupLabel, balanceLabel, commissionLabel;
    public final MaterialCardView cardView;

    public DownlineViewHolder(DownlineAdapter outerInstance, View v) {
        super(v);
        adapter = outerInstance;
        shimmerLayout = v.findViewById(R.id.shimmerLayout);
        nameText = v.findViewById(R.id.txtNama);
        idText = v.findViewById(R.id.txtID);
        markupText = v.findViewById(R.id.txtHarga);
        balanceText = v.findViewById(R.id.txtSaldo);
        commissionText = v.findViewById(R.id.txtKomisi);
        markupLabel = v.findViewById(R.id.txtharga2);
        balanceLabel = v.findViewById(R.id.txtsaldo2);
        commissionLabel = v.findViewById(R.id.txtkomisi2);
        cardView = v.findViewById(R.id.cardUser);
        v.setOnClickListener(new ClickDispatcher(6, this));
    }
}
