/*
 * Holds the views of one product row for MultiItemAdapter: title, price, description, product
 * code, a containing layout, a shimmer wrapper and a buy button. Each of these views is stored
 * twice, under its lookup name and under an alias, so both names point at the same object. The buy
 * button is styled from the adapter's context and gets its own click dispatcher.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * A Holder for a catalog item.
 */
public final class ProductHolder extends RecyclerView.ViewHolder
{
    public final MaterialTextView txtTitle;
    public final MaterialTextView txtPrice;
    public final MaterialTextView txtDescription;
    public final MaterialButton buyButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout itemHolder;
    public final MaterialTextView txtCode;
    public final MultiItemAdapter adapter;
    // The same views under the names MultiItemAdapter binds them by.
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final MaterialTextView descText;
    public final LinearLayout container;
    public final MaterialTextView codeText;

    /**
     * Creates a new ProductHolder
     * @param adapter The adapter that owns this holder
     * @param itemView A reference to the inflated view
     */
    public ProductHolder(MultiItemAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        // These lookups expect the inflated layout to have these ids; findViewById returns null
        // for a missing id, and the field then stays null.
        shimmerLayout = itemView.findViewById(R.id.shimmer);
        txtTitle = itemView.findViewById(R.id.txtTitle);
        txtPrice = itemView.findViewById(R.id.txtPrice);
        txtDescription = itemView.findViewById(R.id.txtProduk);
        txtCode = itemView.findViewById(R.id.txtCode);
        MaterialTextView txtPulsa = itemView.findViewById(R.id.txtPulsa);
        MaterialTextView txtPaket = itemView.findViewById(R.id.txtPaket);
        MaterialTextView txtEmoney = itemView.findViewById(R.id.txtEmoney);
        buyButton = itemView.findViewById(R.id.btnBeli);
        itemHolder = itemView.findViewById(R.id.holder);
        // The adapter's context must be set before holders are created, since the styling reads it
        // here and casts it to Context.
        AppUtils.styleButton((Context) adapter.context, buyButton);

        // Built with the code 20 and this holder, so each holder has its own dispatcher instance.
        buyButton.setOnClickListener(new ClickDispatcher(20, this));
            shimmer = shimmerLayout;
        titleText = txtTitle;
        priceText = txtPrice;
        descText = txtDescription;
        container = itemHolder;
        codeText = txtCode;
    }
}
