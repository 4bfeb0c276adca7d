/*
 * Handles the buttons of the price editor sheet and reaches the PriceEditor through the owning
 * task's target. Mode 0 opens a list dialog of the editor's options, mode 1 checks the typed price
 * and sends it to the server, and any other mode closes the sheet. Saving disables the save button
 * first. The empty-price alert and the update request both get a PriceUpdateCallback, whose
 * onFinished and onError enable the button again.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;

import api.BaseRequest;
import api.CommandRequest;
import api.LoginRequestState;
import core.AppContainer;
import app.data.CallbackDispatcher;
import helpers.EditTextHelper;
import app.tasks.UiActionTask;
import app.alert.AlertDialogHelper;

public final class EditPriceClickListener implements View.OnClickListener {
    public final int mode;
    public final UiActionTask owner;

    public EditPriceClickListener(UiActionTask uiActionTask, int i) {
        this.mode = i;
        this.owner = uiActionTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PriceEditor priceEditor = (PriceEditor) this.owner.target;
                Context context = priceEditor.context;
                String string = context.getString(2131952072);
                ArrayList arrayList = priceEditor.options;
                // Dispatcher code 2 wraps this listener as the selection callback and is stored in
                // the helper's label field.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(2, this);
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.context = context;
                dialogHelper.items = arrayList;
                dialogHelper.text = string;
                dialogHelper.label = callbackDispatcher;
                Activity activity = (Activity) context;
                // onClick runs on the main thread, so runOnUiThread runs the task at once, and it
                // has finished before the show step below. Both steps are skipped once the
                // activity is destroyed, because a dialog cannot be shown on a destroyed activity.
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiActionTask(23, dialogHelper));
                }
                if (!((Activity) context).isDestroyed()) {
                    EditTextHelper.applyWindowFlags(0, ((Dialog) dialogHelper.dialog).getWindow());
                    ((Dialog) dialogHelper.dialog).show();
                    return;
                }
                return;
            case 1:
                PriceEditor priceEditor2 = (PriceEditor) this.owner.target;
                // The button is disabled before any check, so repeated taps cannot start a second
                // save while this one runs.
                priceEditor2.saveButton.setEnabled(false);
                String str = (String) priceEditor2.priceField.price.getValue();
                // Null text, empty text or the exact text "0" gets an alert instead of a request.
                // For example, "0" stops here, while "1500" goes on to a request.
                if (str == null || str.isEmpty() || str.equals("0")) {
                    Context context2 = priceEditor2.context;
                    String string2 = context2.getString(2131951842);
                    String string3 = priceEditor2.context.getString(2131952145);
                    // Passed as the alert's callback; its onFinished re-enables the save button
                    // that was just disabled.
                    PriceUpdateCallback priceUpdateCallback = new PriceUpdateCallback(this);
                    new AlertDialogHelper(context2, 2131231109, string2, string3, priceUpdateCallback);
                    return;
                }
                ProductModel productModel = priceEditor2.product;
                // Add mode sends addProdukHarga, and otherwise updateProdukHarga is sent. Both
                // carry the product id, the value of getJenis_harga_jual as a string and the typed
                // text as harga.
                if (priceEditor2.isAddMode) {
                    String idproduk = productModel.getIdproduk();
                    String valueOf = String.valueOf(priceEditor2.product.getJenis_harga_jual());
                    Context context3 = priceEditor2.context;
                    RequestQueue alertDialogHelper = AppContainer.getInstance(context3).session;
                    // Responses to the add request go to dispatcher code 3 together with this
                    // listener.
                    CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(3, this);
                    BaseRequest commandRequest = new CommandRequest(context3);
                    HashMap mapOf = EditTextHelper.mapOf("idproduk", idproduk, "jenis_harga", valueOf);
                    mapOf.put("harga", str);
                    commandRequest.encrypted = Boolean.TRUE;
                    commandRequest.sendCommand("addProdukHarga", mapOf, alertDialogHelper, callbackDispatcher2);
                    return;
                }
                String idproduk2 = productModel.getIdproduk();
                String valueOf2 = String.valueOf(priceEditor2.product.getJenis_harga_jual());
                Context context4 = priceEditor2.context;
                RequestQueue alertDialogHelper2 = AppContainer.getInstance(context4).session;
                // Its onResponse passes the reply to PriceEditor.handleResponse, and its onError
                // re-enables save.
                PriceUpdateCallback priceUpdateCallback2 = new PriceUpdateCallback(this);
                BaseRequest loginRequestState = new LoginRequestState(context4);
                HashMap mapOf2 = EditTextHelper.mapOf("idproduk", idproduk2, "jenis_harga", valueOf2);
                mapOf2.put("harga", str);
                loginRequestState.encrypted = Boolean.TRUE;
                loginRequestState.sendCommand("updateProdukHarga", mapOf2, alertDialogHelper2, priceUpdateCallback2);
                return;
            default:
                ((PriceEditor) this.owner.target).dialog.dismiss();
                return;
        }
    }
}
