/*
 * Holds a row view and looks up its title TextView once at construction, so binding can set text
 * directly.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
    }
}
