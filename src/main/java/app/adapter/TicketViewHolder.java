/*
 * Holds the views of one ProductAdapter row: the constructor finds the shimmer, name, price,
 * quantity, total and status views and the action button. It styles the button through
 * AppUtils.styleButton with the adapter's context, and sends button clicks to OnClickDispatcher
 * kind 0, which passes the row's item to the adapter listener when it is not loading. The second
 * group of fields points at the same view objects as the first, so a change made through one name
 * shows under the other.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;
    public final MaterialTextView nameText;
    public final MaterialTextView priceText;
    public final MaterialTextView qtyText;
    public final MaterialTextView totalText;
    public final MaterialButton actionButton;
    public final MaterialTextView statusText;
    public final ShimmerFrameLayout shimmer;
    // The same views under the names ProductAdapter binds them by, and its extra product texts.
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;
    public final MaterialButton buyButton;
    public final MaterialTextView discountLabel;
    public final MaterialTextView descriptionText;
    public final MaterialTextView pointsText;

    public TicketViewHolder(ProductAdapter checkableListAdapter, View view) {
        super(view);
        this.adapter = checkableListAdapter;
        this.shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
        this.nameText = (MaterialTextView) view.findViewById(R.id.nameText);
        this.priceText = (MaterialTextView) view.findViewById(R.id.priceText);
        this.qtyText = (MaterialTextView) view.findViewById(R.id.qtyText);
        this.totalText = (MaterialTextView) view.findViewById(R.id.totalText);
        // The tvStatus and nomorText views are looked up only into locals, so nothing can reach
        // them through this holder.
        MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.tvStatus);
        MaterialTextView materialTextView2 = (MaterialTextView) view.findViewById(R.id.nomorText);
        this.statusText = (MaterialTextView) view.findViewById(R.id.statusText);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.buttonView);
        this.actionButton = materialButton;
        // The adapter's context is read here, so it has to be set before any holder is created.
        AppUtils.styleButton(checkableListAdapter.context, materialButton);
        // Only the button is clickable through this holder, not the whole row; kind 0 is the
        // branch that casts its target back to TicketViewHolder.
        materialButton.setOnClickListener(new OnClickDispatcher(0, this));
            this.shimmerLayout = this.shimmer;
        this.titleText = this.nameText;
        this.buyButton = this.actionButton;
        this.discountLabel = this.statusText;
        // findViewById returns null when the layout lacks these ids, so these two fields are null
        // for such layouts.
        this.descriptionText = (MaterialTextView) view.findViewById(R.id.labelDeskripsi);
        this.pointsText = (MaterialTextView) view.findViewById(R.id.txtPoin);
    }
}
