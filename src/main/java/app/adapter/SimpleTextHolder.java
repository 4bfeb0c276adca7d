/*
 * Single-text row holder whose textView starts null and must be assigned by the adapter that
 * creates it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class SimpleTextHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SimpleTextHolder(View view) {
        super(view);
    }
}
