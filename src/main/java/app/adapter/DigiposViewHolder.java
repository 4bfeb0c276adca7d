/*
 * Holds the views of one product row for ProductAdapter and looks each one up by id once in the
 * constructor, so binding can set them directly. The buy button is styled through AppUtils with
 * the owning adapter's context. Its click listener is a ClickDispatcher built with code 5 and this
 * holder.
 */
package app.adapter;

import android.view.View;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

public final class DigiposViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter; its context field is read while styling the buy button, so the adapter
     * passed in must not be null.
     */
    public final ProductAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText, priceText, discountLabel, strikePriceText, pointsIcon, pointsText;
    public final ChipGroup chipGroup;
    public final MaterialButton buyButton;

    public DigiposViewHolder(ProductAdapter outerInstance, View itemView) {
        super(itemView);
        adapter = outerInstance;
        shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        titleText = itemView.findViewById(R.id.labelNama);
        chipGroup = itemView.findViewById(R.id.chipGroup);
        priceText = itemView.findViewById(R.id.labelHarga);
        discountLabel = itemView.findViewById(R.id.discountLabel);
        strikePriceText = itemView.findViewById(R.id.labelHargaCoret);
        pointsIcon = itemView.findViewById(R.id.iconPoint);
        pointsText = itemView.findViewById(R.id.txtPoin);
        buyButton = itemView.findViewById(R.id.btnKomisi);

        // Styling runs before the click listener is attached, and both act on the same buy button
        // view found above.
        AppUtils.styleButton(outerInstance.context, buyButton);
        buyButton.setOnClickListener(new ClickDispatcher(5, this));
    }
}
