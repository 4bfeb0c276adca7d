/*
 * Receives the ticket list response for the top-up screen and parses it into the activity's ticket
 * adapter, then runs a follow-up task on the UI thread. If parsing fails, the error is logged and
 * a server error alert with a reload action is shown.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.adapter.MultiItemAdapter;
import callbacks.ResponseListener;
import app.alert.AlertDialogHelper;
import app.ui.DeferredTask;

public final class TopupTicketsCallback implements ResponseListener {
    public final TopupActivity activity;

    public TopupTicketsCallback(TopupActivity topupActivity) {
        this.activity = topupActivity;
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        return null;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        TopupActivity topupActivity = this.activity;
        try {
            MultiItemAdapter multiItemAdapter = topupActivity.ticketAdapter;
            // The list is read here; the adapter's items and loading flag change on the UI
            // thread just before its refresh, so no layout sees a list its rows don't match.
            java.util.ArrayList items = new ListDataResponse(jSONObject, topupActivity, 24).items;
            topupActivity.runOnUiThread(() -> { multiItemAdapter.items = items; multiItemAdapter.loading = Boolean.FALSE; });
            // Posted after the update above. runOnUiThread keeps the two in order, so the
            // follow-up task sees the new items and the cleared loading flag.
            topupActivity.runOnUiThread(new DeferredTask(18, this));
        } catch (Exception e) {
            // A parse failure lands here before either task is posted, so the adapter keeps its
            // old items and loading state.
            AppUtils.reportErrorLog(topupActivity, "TopupActivity GetTiketsRequest()", e);
            new AlertDialogHelper(topupActivity, R.drawable.customsheetdialog, topupActivity.getString(R.string.alert_server_error), topupActivity.getString(R.string.action_reload));
        }
    }
}
