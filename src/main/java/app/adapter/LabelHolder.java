/*
 * Row holder whose label is assigned after construction, as TransactionAdapter does.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelHolder(View view) {
        super(view);
    }
}
