/*
 * Holds the same product row views as KategoriHolder, found by the same ids, and styles the action
 * button the same way through AppUtils. The one difference is that its button clicks go to an
 * OnClickDispatcher created with 3 rather than 2. The alias fields refer to views already looked
 * up. Description, strike price, points text and points icon are the only extra lookups.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class KategoriHolder2 extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView title;
    public final MaterialTextView price;
    public final MaterialTextView stock;
    public final MaterialTextView discount;
    public final MaterialTextView weight;
    public final MaterialTextView status;
    public final MaterialTextView label;
    public final MaterialButton action;
    // The same views under the names ProductAdapter binds them by, and its extra product texts.
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final MaterialTextView discountLabel;
    public final MaterialButton buyButton;
    public final MaterialTextView descriptionText;
    public final MaterialTextView strikePriceText;
    public final MaterialTextView pointsText;
    public final View pointsIcon;

    public KategoriHolder2(final ProductAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.shimmer = itemView.findViewById(R.id.shimmer);
        this.title = itemView.findViewById(R.id.txtJudul);
        this.price = itemView.findViewById(R.id.txtHarga);
        this.stock = itemView.findViewById(R.id.txtStok);
        this.discount = itemView.findViewById(R.id.txtDiskon);
        this.weight = itemView.findViewById(R.id.txtBerat);
        this.status = itemView.findViewById(R.id.status_produk);
        this.label = itemView.findViewById(R.id.label_produk);
        this.action = itemView.findViewById(R.id.tombol);
        // adapter.context is read during construction, so an adapter without a context cannot
        // build this holder.
        AppUtils.styleButton(adapter.context, this.action);
        // The dispatcher receives this holder, so a click can reach the holder's fields and
        // adapter after construction.
        this.action.setOnClickListener(new OnClickDispatcher(3,this));
            // Each alias is assigned after its source field, because a blank final field cannot be
            // read before it is set. Both names then hold the same view object, not a copy.
            this.shimmerLayout = this.shimmer;
        this.titleText = this.title;
        this.priceText = this.price;
        this.discountLabel = this.discount;
        this.buyButton = this.action;
        // These four ids are looked up only here, so a layout lacking them leaves the fields null.
        this.descriptionText = itemView.findViewById(R.id.labelDeskripsi);
        this.strikePriceText = itemView.findViewById(R.id.labelHargaCoret);
        this.pointsText = itemView.findViewById(R.id.txtPoin);
        this.pointsIcon = itemView.findViewById(R.id.iconPoint);
    }
}
