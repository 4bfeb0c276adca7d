/*
 * Header row holder whose label view is assigned by its creator right after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RedeemHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public RedeemHeaderViewHolder(View view) {
        super(view);
    }
}
