package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.V_2;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;

import java.util.ArrayList;

/**
 * Adapter for a flat list of ItemCheckModel rows, each drawn as one labelled checkbox.
 */
public final class CheckItemAdapter extends n0.z_2 {

	public ArrayList items;

	@Override
	public final int a() {
		ArrayList arrayList = this.items;
		// A null list counts as empty, so the adapter can be attached before any data is assigned.
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public final void f(n0.X holder, int i) {
		CheckItemHolder checkItemHolder = (CheckItemHolder) holder;
		ItemCheckModel itemCheckModel = (ItemCheckModel) this.items.get(i);
		// Setting the checked state fires the holder's listener, which writes the same value back
		// to the same item, so rebinding leaves the model unchanged.
		checkItemHolder.checkBox.setChecked(itemCheckModel.getChecked());
		checkItemHolder.checkBox.setText(itemCheckModel.getTitle());
	}

	@Override
	public final n0.X g(ViewGroup viewGroup, int i) {
		return new CheckItemHolder(this, V_2.h(viewGroup, R.layout.row_item_check, viewGroup, false));
	}
}
