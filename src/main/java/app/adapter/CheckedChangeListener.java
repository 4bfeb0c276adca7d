/*
 * Copies a checkbox toggle into the ItemCheckModel at the holder's current adapter position.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.m23.qitakomgrosir.models.objects.ItemCheckModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckItemHolder that = this.holder;
        int position = that.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no bound
        // position, so the toggle is dropped instead of being used as an index.
        if (position != -1) {
            ((ItemCheckModel) that.adapter.items.get(position)).setChecked(isChecked);
        }
    }

    public final CheckItemHolder holder;

    public CheckedChangeListener(CheckItemHolder holder) {
        this.holder = holder;
    }
}
