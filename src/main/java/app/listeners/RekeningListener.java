/*
 * Drives the rekening list on the cashier method screen. Kind 0 parses a list reply, puts a fixed
 * PosRekeningModel with id 10 at the head and hands the result to tabAdapter. Any other kind
 * parses a single-object reply, clears the activity's qrBitmap and posts an AdapterUpdateRunnable
 * kind 14. Picking the id-10 entry opens RekeningFormState with flag true and no model; its save
 * goes to ActionDispatcher kind 2, which re-requests the list with a new kind-0 instance of this
 * class. Other entries open the form with their own model and a MultiCallbackHandler kind 4.
 */
package app.listeners;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.models.objects.PosRekeningModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;

import app.adapter.HomeSectionAdapter;
import app.adapter.RekeningSelectListener;
import callbacks.ResponseListener;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.UiTaskRunnable;
import app.alert.AlertDialogHelper;
import api.BaseResponse;
import app.dispatch2.AdapterUpdateRunnable;
import app.ui.DeferredTask;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RekeningListener implements ResponseListener, RekeningSelectListener {
    public final KasirManageMethodActivity activity;
    /**
     * Kind 0 expects a list reply and any other kind a single-object reply; onErrorResponse treats
     * both the same.
     */
    public final int kind;

    public RekeningListener(KasirManageMethodActivity kasirManageMethodActivity, int kind) {
        this.kind = kind;
        this.activity = kasirManageMethodActivity;
    }

    @Override
    public final void onRekeningSelected(PosRekeningModel posRekeningModel) {
        int id = posRekeningModel.id;
        KasirManageMethodActivity kasirManageMethodActivity = this.activity;
        // id 10 matches the fixed entry that kind 0's onResponse inserts; any entry with id 10
        // takes this branch.
        if (id == 10) {
            RekeningFormState rekeningFormDialog = new RekeningFormState(true, kasirManageMethodActivity, null, new ActionDispatcher(2, this));
            if (kasirManageMethodActivity != null) {
                Activity host = kasirManageMethodActivity;
                // The form is shown only while the activity exists and is not destroyed; otherwise
                // the selection does nothing.
                if (!host.isDestroyed()) {
                    host.runOnUiThread(new UiTaskRunnable(4, rekeningFormDialog));
                    return;
                }
            }
        } else {
            RekeningFormState rekeningFormDialog = new RekeningFormState(false, kasirManageMethodActivity, posRekeningModel, new MultiCallbackHandler(4, this));
            if (kasirManageMethodActivity != null) {
                Activity host = kasirManageMethodActivity;
                if (!host.isDestroyed()) {
                    host.runOnUiThread(new UiTaskRunnable(4, rekeningFormDialog));
                }
            }
        }
    }

    @Override
    public final Boolean onErrorResponse(VolleyError volleyError) {
        // Errors are printed and null is returned for either kind, with nothing shown on screen.
        switch (this.kind) {
            case 0:
                volleyError.printStackTrace();
                break;
            default:
                volleyError.printStackTrace();
                break;
        }
        return null;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 0: {
                KasirManageMethodActivity kasirManageMethodActivity = this.activity;
                try {
                    ListDataResponse listDataResponse = new ListDataResponse(jSONObject, kasirManageMethodActivity, 15);
                    if (((Boolean) listDataResponse.success).booleanValue()) {
                        ArrayList arrayList = new ArrayList();
                        // This entry's id 10 must stay in step with the check in
                        // onRekeningSelected, because that check is what makes tapping the entry
                        // open a new form.
                        arrayList.add(new PosRekeningModel(10, "Rekening Baru", "Tambah", ""));
                        arrayList.addAll(listDataResponse.items);
                        HomeSectionAdapter adapter = kasirManageMethodActivity.tabAdapter;
                        // The new list replaces the adapter's items on the UI thread, with the
                        // refresh, so a layout never sees the list change under it.
                        kasirManageMethodActivity.runOnUiThread(() -> { adapter.items = arrayList;
                        adapter.loading = Boolean.FALSE;
                        adapter.notifyDataSetChanged(); });
                    } else {
                        // A reply with success false shows its message and leaves tabAdapter
                        // unchanged.
                        new AlertDialogHelper(kasirManageMethodActivity, 2131230849, "Gagal", (String) listDataResponse.message);
                    }
                    return;
                } catch (Exception e) {
                    // Parse failures are shown to the user rather than rethrown.
                    e.printStackTrace();
                    new AlertDialogHelper(kasirManageMethodActivity, 2131230849, "Gagal", String.valueOf(e.getMessage()));
                }
            }
            default: {
                KasirManageMethodActivity kasirManageMethodActivity = this.activity;
                try {
                    // On success, qrBitmap is cleared before AdapterUpdateRunnable kind 14 is
                    // posted with the parsed reply.
                    BaseResponse parsedResponse = new ObjectDataResponse(jSONObject, kasirManageMethodActivity, 2);
                    if (((Boolean) parsedResponse.success).booleanValue()) {
                        kasirManageMethodActivity.qrBitmap = null;
                        kasirManageMethodActivity.runOnUiThread(new AdapterUpdateRunnable(this, 14, parsedResponse));
                    } else {
                        new AlertDialogHelper(kasirManageMethodActivity, 2131230849, "Gagal", (String) parsedResponse.message);
                    }
                    return;
                } catch (Exception e) {
                    // Unlike kind 0, a parse failure here is rethrown as a RuntimeException, so it
                    // surfaces on the calling thread instead of in a dialog.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
