package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text view is not looked up here; it stays null until assigned.
 */
public final class TextHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
