/*
 * Flips the checked flag of one number entry when its checkbox row is clicked. The new flag is
 * shown on the holder's checkbox and written to the matching entries of the adapter's sourceItems
 * and items, so both lists hold the same state.
 */
package app.adapter;

import android.view.View;

import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;

import java.util.ArrayList;

public final class KolektifNomorCheckClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final KolektifNomorCheckHolder holder;
    public final KolektifListNomorModel model;
    public final int mode;

    public KolektifNomorCheckClickListener(MultiViewAdapter multiViewAdapter, KolektifListNomorModel kolektifListNomorModel, KolektifNomorCheckHolder kolektifNomorCheckHolder, int i) {
        this.mode = i;
        this.adapter = multiViewAdapter;
        this.model = kolektifListNomorModel;
        this.holder = kolektifNomorCheckHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KolektifListNomorModel kolektifListNomorModel = this.model;
                // The model is flipped first and then read back, so the checkbox and both lists
                // all take their value from the model.
                kolektifListNomorModel.setChecked(!kolektifListNomorModel.isChecked());
                this.holder.checkBox.setChecked(kolektifListNomorModel.isChecked());
                MultiViewAdapter multiViewAdapter = this.adapter;
                // indexOf relies on the model's equals. If the entry is not in a list it returns
                // -1, and get then throws IndexOutOfBoundsException.
                ArrayList arrayList = (ArrayList) multiViewAdapter.sourceItems;
                ((KolektifListNomorModel) arrayList.get(arrayList.indexOf(kolektifListNomorModel))).setChecked(kolektifListNomorModel.isChecked());
                ArrayList arrayList2 = multiViewAdapter.items;
                ((KolektifListNomorModel) arrayList2.get(arrayList2.indexOf(kolektifListNomorModel))).setChecked(kolektifListNomorModel.isChecked());
                return;
            default:
                KolektifListNomorModel kolektifListNomorModel2 = this.model;
                kolektifListNomorModel2.setChecked(!kolektifListNomorModel2.isChecked());
                this.holder.checkBox.setChecked(kolektifListNomorModel2.isChecked());
                MultiViewAdapter multiViewAdapter2 = this.adapter;
                ArrayList arrayList3 = (ArrayList) multiViewAdapter2.sourceItems;
                ((KolektifListNomorModel) arrayList3.get(arrayList3.indexOf(kolektifListNomorModel2))).setChecked(kolektifListNomorModel2.isChecked());
                ArrayList arrayList4 = multiViewAdapter2.items;
                ((KolektifListNomorModel) arrayList4.get(arrayList4.indexOf(kolektifListNomorModel2))).setChecked(kolektifListNomorModel2.isChecked());
                return;
        }
    }
}
