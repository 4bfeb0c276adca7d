/*
 * Holds the checkbox of one row_item_check row and keeps its adapter, so the CheckedChangeListener
 * attached here can reach the adapter's items when the box is toggled.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.m23.qitakomgrosir.R;

public final class CheckItemHolder extends RecyclerView.ViewHolder {
	public final CheckItemAdapter adapter;
	public final CheckBox checkBox;

	public CheckItemHolder(CheckItemAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box_category);
		this.checkBox = checkBox;
		checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
	}
}
