/*
 * Receives the checked transactions when the user confirms payment on the selection screen.
 */
package app.callback2;

import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;

import java.util.ArrayList;

public interface TransaksiSelectionListener {
    void onSelectionChanged(ArrayList<KolektifTransaksiModel> items);
}
