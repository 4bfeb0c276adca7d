/*
 * Handles the buttons of the destination-picking screen. Action 0 checks every number, 1 unchecks
 * every number, and any other value continues with the checked numbers. Check and uncheck walk the
 * adapter's sourceItems, mirror the state onto the matching entry of items, and refresh the
 * adapter. Continuing stores the count of chosen numbers on the host activity and opens a
 * confirmation dialog that carries a SubmitCallback with the list. When nothing is chosen, it
 * shows an error dialog instead.
 */
package app.callback2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import app.alert.AlertDialogHelper;
import app.callback.SubmitCallback;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;

import java.util.ArrayList;

public final class KolektifSelectionClickListener implements View.OnClickListener {

    public final int action;
    public final KolektifPilihTujuanFragment fragment;

    public KolektifSelectionClickListener(KolektifPilihTujuanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (fragment.adapter != null) {
                    // A number missing from items makes indexOf return -1 and get throw; that
                    // error is only logged and the loop goes on.
                    for (KolektifListNomorModel model : (ArrayList<KolektifListNomorModel>) fragment.adapter.sourceItems) {
                        model.setChecked(true);
                        try {
                            ((KolektifListNomorModel) fragment.adapter.items.get(fragment.adapter.items.indexOf(model))).setChecked(true);
                        } catch (Exception e) {
                            Log.e("TransaksiKolektifPilihTujuanListAdapter", "checkAll: ", e);
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (fragment.adapter != null) {
                    for (KolektifListNomorModel model : (ArrayList<KolektifListNomorModel>) fragment.adapter.sourceItems) {
                        model.setChecked(false);
                        try {
                            ((KolektifListNomorModel) fragment.adapter.items.get(fragment.adapter.items.indexOf(model))).setChecked(false);
                        } catch (Exception e) {
                            Log.e("TransaksiKolektifPilihTujuanListAdapter", "uncheckAll: ", e);
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            default:
                // When the adapter is null the click does nothing, not even show a dialog.
                if (fragment.adapter != null) {
                    if (fragment.adapter.getCheckedNomor().size() > 0) {
                        ArrayList list = fragment.adapter.getCheckedNomor();
                        NewTransaksiKolektif kolektif = (NewTransaksiKolektif) fragment.host;
                        // The host is cast to NewTransaksiKolektif, so this fragment has to be
                        // attached to that activity. jumlahTujuan holds the count as text, for
                        // example "3" for three checked numbers.
                        kolektif.jumlahTujuan = String.valueOf(list.size());
                        Drawable drawable = kolektif.getDrawable(R.drawable.warning_v2);
                        String message = String.format("Lanjutkan transaksi produk %1$s pada list yang dipilih?",
                                kolektif.produk.getNamaproduk());
                        // The checked list goes to SubmitCallback with action 23, which the dialog
                        // receives as its confirm action. The message names the activity's chosen
                        // product.
                        SubmitCallback confirmAction = new SubmitCallback(kolektif, 23, list);
                        new AlertDialogHelper(kolektif, drawable, message, "Konfirmasi", confirmAction);
                    } else {
                        Context context = fragment.context3;
                        new AlertDialogHelper(context, 2131231109, R.string.error, R.string.pilih_minimal1);
                    }
                }
                break;
        }
    }
}
