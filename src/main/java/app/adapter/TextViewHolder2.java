/*
 * Wraps a row view for a RecyclerView and carries a public, non-final TextView field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public TextView textView;


    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
