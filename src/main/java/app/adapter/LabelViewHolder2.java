/*
 * Holds a RecyclerView row view; `label` starts null because the constructor never looks it up.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder2 extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder2(View view) {
        super(view);
    }
}
