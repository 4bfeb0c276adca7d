package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Header holder for the redeem screen; the adapter assigns label after construction.
 */
public final class RedeemHeaderViewHolder extends ItemHolder {

    public TextView label;

    public RedeemHeaderViewHolder(View view) {
        super(view);
    }
}
