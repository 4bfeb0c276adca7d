/*
 * A bare row holder; label starts null and is assigned by whoever creates it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class TextHolder2 extends RecyclerView.ViewHolder
{
    public TextView label;

    public TextHolder2(View view)
    {
        super(view);
    }
}
