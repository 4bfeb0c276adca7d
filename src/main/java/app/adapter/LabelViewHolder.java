/*
 * Holder with one public text slot, labelText, which the constructor leaves null for its creator
 * to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView labelText;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
