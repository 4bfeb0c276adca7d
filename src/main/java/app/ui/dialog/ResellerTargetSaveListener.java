/*
 * Handles the buttons of the sheet that edits a ResellerNomorTujuanModel entry, using the
 * NumberPadHolder taken from the owning task's payload. Mode 0 sends the entered name together
 * with the category and entry ids to the server, and any other mode dismisses the sheet. The
 * holder's fields are cast to their concrete types at the point of use.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;

import java.util.HashMap;

import api.ApiClient;
import api.BaseRequest;
import core.AppContainer;
import helpers.EditTextHelper;
import app.sheets.SheetDialog;

public class ResellerTargetSaveListener implements View.OnClickListener {
    public final int mode;
    public final UiTaskRunnable owner;

    public ResellerTargetSaveListener(UiTaskRunnable uiTaskRunnable, int i) {
        this.mode = i;
        this.owner = uiTaskRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NumberPadHolder numberPadHolder = (NumberPadHolder) this.owner.payload;
                ((MaterialButton) numberPadHolder.okButtonOrTitle).setEnabled(false);
                // The menu id is the category's numeric getId turned into text, so 7 becomes "7";
                // the entry id is already a String.
                String valueOf = String.valueOf(((KategoriMenuModel) numberPadHolder.category).getId());
                String id = ((ResellerNomorTujuanModel) numberPadHolder.modelOrAdapter).getId();
                String textOf = EditTextHelper.textOf((TextInputLayout) numberPadHolder.nameInputOrItems);
                Context context = (Context) numberPadHolder.context;
                // Here the RequestQueue comes from the container's holder field, not from the
                // session field that the price editor uses.
                RequestQueue alertDialogHelper = (RequestQueue) AppContainer.from(context).holder;
                // Response handling goes to LoginDeviceSource with code 5 together with this
                // listener.
                LoginDeviceSource loginDeviceSource = new LoginDeviceSource(5, this);
                BaseRequest apiClient = new ApiClient(context);
                HashMap mapOf = EditTextHelper.mapOf("menuid", valueOf, "tujuanid", id);
                mapOf.put("nama", textOf);
                apiClient.encrypted = Boolean.TRUE;
                apiClient.sendCommand("updateResellerNomorTujuan", mapOf, alertDialogHelper, loginDeviceSource);
                return;
            default:
                ((SheetDialog) ((NumberPadHolder) this.owner.payload).dialog).dismiss();
                return;
        }
    }
}
