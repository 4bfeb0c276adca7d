/*
 * Drives the payment-method list on the cashier method screen: it fills the list from a reply,
 * opens a dialog when an entry is picked, and handles an image the user picked. onResponse puts a
 * fixed entry with jenis 5 ahead of the server's items. Picking that entry opens the dialog with
 * flag true and no model; any other entry opens it with flag false and its model. When that dialog
 * reports onRekeningSaved, ActionDispatcher kind 1 requests the list again with a fresh
 * MethodListener, so the list reloads through onResponse.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.Tools;

import app.adapter.HomeSectionAdapter;
import app.adapter.PosMethodListener;
import callbacks.ResponseListener;
import app.ui.dialog.PendingDialogTask;
import app.alert.AlertDialogHelper;
import app.ui.DeferredTask;
import app.tasks.UiActionTask;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MethodListener implements ActivityResultCallback<Object>, PosMethodListener, ResponseListener {
    public final KasirManageMethodActivity activity;

    public MethodListener(KasirManageMethodActivity kasirManageMethodActivity) {
        this.activity = kasirManageMethodActivity;
    }

    @Override
    public final void onPosMethodSelected(PosMethodModel posMethodModel) {
        int jenis = posMethodModel.jenis;
        KasirManageMethodActivity kasirManageMethodActivity = this.activity;
        // jenis 5 matches the fixed entry added in onResponse. It gets a MultiCallbackHandler kind
        // 3, while other entries get an ActionDispatcher kind 1 that reloads the list.
        if (jenis == 5) {
            PendingDialogTask pendingDialogTask = new PendingDialogTask(true, kasirManageMethodActivity, null, new MultiCallbackHandler(3, this));
            if (kasirManageMethodActivity != null) {
                Activity host = kasirManageMethodActivity;
                // The dialog is shown only while the activity exists and is not destroyed;
                // otherwise the tap does nothing.
                if (!host.isDestroyed()) {
                    host.runOnUiThread(new UiActionTask(29, pendingDialogTask));
                    return;
                }
            }
        } else {
            PendingDialogTask pendingDialogTask = new PendingDialogTask(false, kasirManageMethodActivity, posMethodModel, new ActionDispatcher(1, this));
            if (kasirManageMethodActivity != null) {
                Activity host = kasirManageMethodActivity;
                if (!host.isDestroyed()) {
                    host.runOnUiThread(new UiActionTask(29, pendingDialogTask));
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // -1 is Activity.RESULT_OK. A cancelled picker, or one that returned no data, only shows a
        // short failure toast.
        if (result.getResultCode() != -1 || result.getData() == null) {
            Toast.makeText(this.activity, "Gagal", Toast.LENGTH_SHORT).show();
            return;
        }
        KasirManageMethodActivity kasirManageMethodActivity = this.activity;
        // A picked image is handled only after the PIN dialog, whose ResultCallback kind 1
        // receives the result.
        Tools.showPinDialog(kasirManageMethodActivity, new ResultCallback(this, result, 1));
    }

    @Override
    public final Boolean onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Errors are only printed; the adapter keeps its current items and loading state.
        return null;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        KasirManageMethodActivity kasirManageMethodActivity = this.activity;
        try {
            ListDataResponse listDataResponse = new ListDataResponse(jSONObject, kasirManageMethodActivity, 13);
            if (((Boolean) listDataResponse.success).booleanValue()) {
                ArrayList arrayList = new ArrayList();
                // The fixed entry goes first, so it heads the list however many items the server
                // returns, including none.
                arrayList.add(new PosMethodModel(10, 2131230854, "Tambah Metode Baru", 5));
                arrayList.addAll(listDataResponse.items);
                HomeSectionAdapter adapter = kasirManageMethodActivity.methodsAdapter;
                // Items, loading flag and refresh are set together on the UI thread, so the
                // adapter is only changed there.
                kasirManageMethodActivity.runOnUiThread(() -> { adapter.items = arrayList;
                adapter.loading = Boolean.FALSE;
                adapter.notifyDataSetChanged(); });
                return;
            }
            // A reply with success false shows its message in a dialog and leaves the list as it
            // was.
            new AlertDialogHelper(kasirManageMethodActivity, 2131230849, "Gagal", (String) listDataResponse.message);
        } catch (Exception e) {
            // Parse failures are shown in a dialog.
            e.printStackTrace();
            new AlertDialogHelper(kasirManageMethodActivity, 2131230849, "Gagal", e.toString());
        }
    }

}
