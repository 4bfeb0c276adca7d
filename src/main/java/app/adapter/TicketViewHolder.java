package app.adapter;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Ticket row holder; the action button routes clicks through OnClickDispatcher kind 0.
 */
public final class TicketViewHolder extends n0.X {
    public final CheckableListAdapter adapter;
    public final MaterialTextView nameText;
    public final MaterialTextView priceText;
    public final MaterialTextView qtyText;
    public final MaterialTextView totalText;
    public final MaterialButton actionButton;
    public final MaterialTextView statusText;
    public final ShimmerFrameLayout shimmer;

    public TicketViewHolder(CheckableListAdapter checkableListAdapter, View view) {
        super(view);
        this.adapter = checkableListAdapter;
        this.shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
        this.nameText = (MaterialTextView) view.findViewById(R.id.nameText);
        this.priceText = (MaterialTextView) view.findViewById(R.id.priceText);
        this.qtyText = (MaterialTextView) view.findViewById(R.id.qtyText);
        this.totalText = (MaterialTextView) view.findViewById(R.id.totalText);
        // The tvStatus and nomorText views are looked up but not kept.
        MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.tvStatus);
        MaterialTextView materialTextView2 = (MaterialTextView) view.findViewById(R.id.nomorText);
        this.statusText = (MaterialTextView) view.findViewById(R.id.statusText);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.buttonView);
        this.actionButton = materialButton;
        // Styles the button with the adapter's context before the click listener is attached.
        AppUtils.styleButton(checkableListAdapter.context, materialButton);
        materialButton.setOnClickListener(new OnClickDispatcher(0, this));
    }
}
