/*
 * Saves a kolektif number entry, a name and a number, from a form whose RekeningFormState sits in
 * the payload of a shared UiTaskRunnable. Mode 0 reads both inputs and sends an encrypted
 * addKolektifListNomor or updateKolektifListNomor command through the RequestQueue held by the
 * context's AppContainer. Any other mode only dismisses the dialog. The state must come from the
 * kolektif constructor, since model is cast to KolektifListModel and, on update, bankInputOrNomor
 * to KolektifListNomorModel.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;

import java.util.HashMap;

import core.AppContainer;
import api.BaseRequest;
import api.CommandRequest;
import api.LoginRequestState;
import app.data.CallbackDispatcher;
import helpers.EditTextHelper;

public final class NomorSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable holder;

    public NomorSaveClickListener(UiTaskRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final RekeningFormState rekeningDialogState = (RekeningFormState) holder.payload;
                // Disabled before the request so repeated taps cannot send it twice; this listener
                // does not enable it again.
                rekeningDialogState.saveButton.setEnabled(false);
                // isAdd true sends id_list, nama and nomor. False also needs nomor_id from the
                // existing entry, and it sends the list id under the key list_id instead of
                // id_list.
                if (rekeningDialogState.isAdd) {
                    String id_list = ((KolektifListModel) rekeningDialogState.model).getId();
                    String nama = EditTextHelper.getText(rekeningDialogState.nameInput);
                    String nomor = EditTextHelper.getText(rekeningDialogState.numberInput);
                    Context apiContext = rekeningDialogState.context;
                    RequestQueue progressDialog = (RequestQueue) AppContainer.of(apiContext).payload;
                    BaseRequest command = new CommandRequest(apiContext);
                    HashMap map = EditTextHelper.mapOf("id_list", id_list, "nama", nama);
                    map.put("nomor", nomor);
                    command.encrypted = Boolean.TRUE;
                    command.sendCommand("addKolektifListNomor", map, progressDialog, new ImageViewHolder(2, this));
                    return;
                }
                // Only the update path reads bankInputOrNomor, so an add form may leave it null.
                String nomor_id = ((KolektifListNomorModel) rekeningDialogState.bankInputOrNomor).getId();
                String id_list2 = ((KolektifListModel) rekeningDialogState.model).getId();
                String nama2 = EditTextHelper.getText(rekeningDialogState.nameInput);
                String nomor2 = EditTextHelper.getText(rekeningDialogState.numberInput);
                Context apiContext2 = rekeningDialogState.context;
                RequestQueue progressDialog2 = (RequestQueue) AppContainer.of(apiContext2).payload;
                BaseRequest command2 = new LoginRequestState(apiContext2);
                HashMap map2 = EditTextHelper.mapOf("nomor_id", nomor_id, "list_id", id_list2);
                map2.put("nama", nama2);
                map2.put("nomor", nomor2);
                command2.encrypted = Boolean.TRUE;
                command2.sendCommand("updateKolektifListNomor", map2, progressDialog2, new CallbackDispatcher(16, this));
                return;
            default:
                ((RekeningFormState) holder.payload).dialog.dismiss();
        }
    }
}
