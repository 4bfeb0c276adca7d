package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Same views as KategoriHolder, but the button uses dispatcher code 3, so its tap runs a different
 * action.
 */
public final class KategoriHolder2 extends RecyclerView.ViewHolder {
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

    public KategoriHolder2(final ProductAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        this.titleText = itemView.findViewById(R.id.labelNama);
        this.priceText = itemView.findViewById(R.id.labelHarga);
        this.descriptionText = itemView.findViewById(R.id.labelDeskripsi);
        this.discountLabel = itemView.findViewById(R.id.discountLabel);
        this.strikePriceText = itemView.findViewById(R.id.labelHargaCoret);
        this.pointsText = itemView.findViewById(R.id.txtPoin);
        this.pointsIcon = itemView.findViewById(R.id.iconPoint);
        this.buyButton = itemView.findViewById(R.id.btnKomisi);
        // The adapter context must already be set, since the styling reads it while the holder is
        // being built.
        AppUtils.styleButton(adapter.context, this.buyButton);
        this.buyButton.setOnClickListener(new OnClickDispatcher(3,this));
    }
}
