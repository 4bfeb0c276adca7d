/*
 * Runs after the PIN prompt opened by SaveClickListener mode 0 and sends the POS bank account
 * save. It carries the holder name, account number and bank name read from the form, and it takes
 * the entered PIN from the LoadingHelper text. The form's isAdd flag picks an encrypted
 * addPOSRekening or updatePOSRekening command, sent through the RequestQueue kept in the context's
 * AppContainer.
 */
package app.ui.dialog;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;

import core.AppContainer;
import api.ApiClient;
import api.BaseRequest;
import api.CommandRequest;
import host.PinListener;
import app.data.CallbackDispatcher;
import app.handler.ResponseHandler;
import loading.LoadingHelper;
import helpers.EditTextHelper;

import java.util.HashMap;

public final class RekeningSaveCallback implements PinListener {
    public final SaveClickListener owner;
    public final String holderName;
    public final String accountNumber;
    public final String bankName;

    public RekeningSaveCallback(SaveClickListener owner, String holderName, String accountNumber, String bankName) {
        this.owner = owner;
        this.holderName = holderName;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
    }

    @Override
    public final void onPinConfirmed(LoadingHelper loadingHelper) {
        // The PIN goes to the server as the pin field in both commands.
        String str = (String) loadingHelper.text;
        UiTaskRunnable holder = owner.holder;
        RekeningFormState state = (RekeningFormState) holder.payload;
        boolean isAdd = state.isAdd;
        String bankName = this.bankName;
        String accountNumber = this.accountNumber;
        String holderName = this.holderName;
        if (isAdd) {
            Context context = state.context;
            RequestQueue progressDialog = (RequestQueue) AppContainer.of(context).payload;
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(10, this);
            BaseRequest command = new CommandRequest(context);
            HashMap map = EditTextHelper.mapOf("pin", str, "nama", holderName);
            map.put("nomor", accountNumber);
            map.put("bank", bankName);
            command.encrypted = Boolean.TRUE;
            command.sendCommand("addPOSRekening", map, progressDialog, callbackDispatcher);
            return;
        }
        // An update needs the existing account's id, so the form must have been built with a
        // PosRekeningModel; the add path never reads model.
        PosRekeningModel posRekeningModel = (PosRekeningModel) state.model;
        String valueOf = String.valueOf(posRekeningModel.getId());
        Context context2 = ((RekeningFormState) holder.payload).context;
        RequestQueue progressDialog2 = (RequestQueue) AppContainer.of(context2).payload;
        ResponseHandler responseHandler = new ResponseHandler(27, this);
        BaseRequest command = new ApiClient(context2);
        // An update sends pin, id, nama, nomor and bank; an add sends the same fields without id.
        HashMap map2 = EditTextHelper.mapOf("pin", str, "id", valueOf);
        map2.put("nama", holderName);
        map2.put("nomor", accountNumber);
        map2.put("bank", bankName);
        command.encrypted = Boolean.TRUE;
        command.sendCommand("updatePOSRekening", map2, progressDialog2, responseHandler);
    }
}
