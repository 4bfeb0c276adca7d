package app.adapter;

import android.view.View;
import android.widget.TextView;

import n0.X;

/**
 * Holds one section header; the label is filled in by the adapter after inflation.
 */
public final class HeaderViewHolder extends X {
    public TextView label;
    public HeaderViewHolder(View view) {
        super(view);
    }
}
