/*
 * Shows a nullable list of ItemCheckModel objects as checkbox rows, one row per item. Each row's
 * checked state and title come from its item, and the listener that CheckItemHolder attaches
 * writes user toggles back into the same list.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;

import java.util.ArrayList;

public final class CheckItemAdapter extends RecyclerView.Adapter {

	/**
	 * Raw list read by position here and by CheckedChangeListener; null counts as an empty list.
	 */
	public ArrayList items;

	@Override
	public final int getItemCount() {
		ArrayList arrayList = this.items;
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		CheckItemHolder checkItemHolder = (CheckItemHolder) holder;
		ItemCheckModel itemCheckModel = (ItemCheckModel) this.items.get(i);
		checkItemHolder.checkBox.setChecked(itemCheckModel.getChecked());
		checkItemHolder.checkBox.setText(itemCheckModel.getTitle());
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new CheckItemHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_check, viewGroup, false));
	}
}
