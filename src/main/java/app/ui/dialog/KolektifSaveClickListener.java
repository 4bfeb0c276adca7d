/*
 * Saves a kolektif list name from a dialog whose KolektifDialogState sits in the payload of a
 * shared UiTaskRunnable. Mode 0 reads the name from the text input and sends an encrypted add or
 * update command keyed by the category's id. The command goes through the RequestQueue kept in the
 * context's AppContainer, and the response handler is handed this listener. Any other mode only
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;

import java.util.HashMap;

import core.AppContainer;
import api.ApiClient;
import api.BaseRequest;
import api.CommandRequest;
import app.data.CallbackDispatcher;
import app.handler.ResponseHandler;
import app.scan.KolektifDialogState;
import app.ui.AppDialog;
import helpers.EditTextHelper;

public final class KolektifSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable holder;

    public KolektifSaveClickListener(UiTaskRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final KolektifDialogState kolektifDialogState = (KolektifDialogState) holder.payload;
                ((MaterialButton) kolektifDialogState.okButton).setEnabled(false);
                KategoriMenuModel kategoriMenuModel = (KategoriMenuModel) kolektifDialogState.category;
                // isNew picks the command: true sends addKolektifList with menuid and nama only,
                // while false sends updateKolektifList, which also needs the existing list's id
                // from listModel.
                if (kolektifDialogState.isNew) {
                    String menuid = String.valueOf(kategoriMenuModel.getId());
                    String nama = EditTextHelper.textOf((TextInputLayout) kolektifDialogState.inputOrTotal);
                    Context context = (Context) kolektifDialogState.context;
                    RequestQueue progressDialog = (RequestQueue) AppContainer.of(context).payload;
                    ResponseHandler responseHandler = new ResponseHandler(29, this);
                    BaseRequest command = new CommandRequest(context);
                    HashMap map = EditTextHelper.mapOf("menuid", menuid, "nama", nama);
                    command.encrypted = Boolean.TRUE;
                    command.sendCommand("addKolektifList", map, progressDialog, responseHandler);
                    return;
                }
                String menuid = String.valueOf(kategoriMenuModel.getId());
                String id = ((KolektifListModel) kolektifDialogState.listModel).getId();
                String nama = EditTextHelper.textOf((TextInputLayout) kolektifDialogState.inputOrTotal);
                Context context = (Context) kolektifDialogState.context;
                RequestQueue progressDialog = (RequestQueue) AppContainer.of(context).payload;
                BaseRequest command = new ApiClient(context);
                // The update map ends with three keys, menuid, list_id and nama; mapOf takes two
                // pairs here, so nama is added afterwards.
                HashMap map2 = EditTextHelper.mapOf("menuid", menuid, "list_id", id);
                map2.put("nama", nama);
                command.encrypted = Boolean.TRUE;
                command.sendCommand("updateKolektifList", map2, progressDialog, new CallbackDispatcher(13, this));
                return;
            default:
                ((AppDialog) ((KolektifDialogState) holder.payload).dialog).dismiss();
        }
    }
}
