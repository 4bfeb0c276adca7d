/*
 * Plain holder for a single TextView, which its creator must assign after construction.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class TextItemHolder2 extends RecyclerView.ViewHolder {

	public TextView textView;

	public TextItemHolder2(View view) {
		super(view);
	}
}
