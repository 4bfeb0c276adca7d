/*
 * Row holder with a label the constructor leaves null; its creator must assign it.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTextHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public ItemTextHolder(View view) {
        super(view);
    }
}
