package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text view is not looked up here; it stays null until assigned.
 */
public final class TextHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    // The same text under the names its adapters set it by.
    public TextView label;

    public TextView text;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
