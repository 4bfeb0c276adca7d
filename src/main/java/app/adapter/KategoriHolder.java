package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Holder for a product row in ProductAdapter. The action button is styled from the adapter
 * context, so the adapter needs its context set before holders are created.
 */
public final class KategoriHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView discountLabel;
    public final MaterialTextView strikePriceText;
    public final MaterialTextView pointsText;
    public final View pointsIcon;
    public final MaterialButton buyButton;

    public KategoriHolder(final ProductAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        titleText = itemView.findViewById(R.id.labelNama);
        priceText = itemView.findViewById(R.id.labelHarga);
        descriptionText = itemView.findViewById(R.id.labelDeskripsi);
        discountLabel = itemView.findViewById(R.id.discountLabel);
        strikePriceText = itemView.findViewById(R.id.labelHargaCoret);
        pointsText = itemView.findViewById(R.id.txtPoin);
        pointsIcon = itemView.findViewById(R.id.iconPoint);
        buyButton = itemView.findViewById(R.id.btnKomisi);
        AppUtils.styleButton(adapter.context, buyButton);
        // Code 2 selects this holder's button action in OnClickDispatcher, which tells it apart
        // from KategoriHolder2's code 3.
        buyButton.setOnClickListener(new OnClickDispatcher(2,KategoriHolder.this));
    }
}
