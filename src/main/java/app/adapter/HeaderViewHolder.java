/*
 * Holds a header row's view and its label TextView, which the creating adapter looks up and
 * assigns after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public HeaderViewHolder(View view) {
        super(view);
    }
}
