/*
 * Finds a product row's views once, when the holder is created, and keeps them in final fields for
 * binding. These cover the shimmer, title, price, stock, discount, weight, status, label and
 * action button. The button is styled through AppUtils with the owning adapter's context, and its
 * clicks go to an OnClickDispatcher built with 2 and this holder. Of the second group of fields,
 * only description, strike price, points text and points icon are new lookups; the rest point at
 * views already found.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class KategoriHolder extends RecyclerView.ViewHolder {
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

    public KategoriHolder(final ProductAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer);
        title = itemView.findViewById(R.id.txtJudul);
        price = itemView.findViewById(R.id.txtHarga);
        stock = itemView.findViewById(R.id.txtStok);
        discount = itemView.findViewById(R.id.txtDiskon);
        weight = itemView.findViewById(R.id.txtBerat);
        status = itemView.findViewById(R.id.status_produk);
        label = itemView.findViewById(R.id.label_produk);
        action = itemView.findViewById(R.id.tombol);
        // The adapter must be non-null here, because its context is read while the holder is being
        // built.
        AppUtils.styleButton(adapter.context, action);
        // KategoriHolder2 passes 3 at this point; otherwise its constructor does the same work.
        action.setOnClickListener(new OnClickDispatcher(2,KategoriHolder.this));
            // These aliases follow the fields they copy, since Java refuses to read a blank final
            // field before it is assigned; setting text through either name changes the same view.
            shimmerLayout = shimmer;
        titleText = title;
        priceText = price;
        discountLabel = discount;
        buyButton = action;
        descriptionText = itemView.findViewById(R.id.labelDeskripsi);
        strikePriceText = itemView.findViewById(R.id.labelHargaCoret);
        pointsText = itemView.findViewById(R.id.txtPoin);
        pointsIcon = itemView.findViewById(R.id.iconPoint);
    }
}
