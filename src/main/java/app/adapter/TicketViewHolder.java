package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Ticket row holder; the action button routes clicks through OnClickDispatcher kind 0.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView pointsText;
    public final MaterialButton buyButton;
    public final MaterialTextView discountLabel;
    public final ShimmerFrameLayout shimmerLayout;

    public TicketViewHolder(ProductAdapter checkableListAdapter, View view) {
        super(view);
        this.adapter = checkableListAdapter;
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
        this.titleText = (MaterialTextView) view.findViewById(R.id.labelNama);
        this.priceText = (MaterialTextView) view.findViewById(R.id.labelHarga);
        this.descriptionText = (MaterialTextView) view.findViewById(R.id.labelDeskripsi);
        this.pointsText = (MaterialTextView) view.findViewById(R.id.txtPoin);
        // The struck-out price and the points icon are looked up but not kept.
        MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.labelHargaCoret);
        View materialTextView2 = view.findViewById(R.id.iconPoint);
        this.discountLabel = (MaterialTextView) view.findViewById(R.id.discountLabel);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btnKomisi);
        this.buyButton = materialButton;
        // Styles the button with the adapter's context before the click listener is attached.
        AppUtils.styleButton(checkableListAdapter.context, materialButton);
        materialButton.setOnClickListener(new OnClickDispatcher(0, this));
    }
}
