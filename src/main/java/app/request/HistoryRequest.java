package app.request;

import android.app.Activity;

import app.alert.AlertDialogHelper;
import app.history.HistoryBaseFragment;
import app.history.UiUpdateTask;

import callbacks.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.RekapTransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

/**
 * Reply of one history page: parses the rows into the fragment's model class and hands the result
 * to the UI thread (UiUpdateTask kind 0), which fills or appends the list and the totals.
 */
public final class HistoryRequest implements ResponseListener {
    public final HistoryBaseFragment fragment;
    public final int page;
    public final String startDate;
    public final String endDate;

    public HistoryRequest(HistoryBaseFragment fragment, int page, String startDate, String endDate) {
        this.fragment = fragment;
        this.page = page;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onResponse(JSONObject response) {
        HistoryBaseFragment frag = this.fragment;
        try {
            // Lists with a range total read "total"; the flat recap list reads "rekap" with its
            // own sums.
            RekapTransactionResponse result = new RekapTransactionResponse(frag.modelClass, response, frag.showTotal, frag.flatMode, frag.context);
            if (result.success) {
                ((Activity) frag.context).runOnUiThread(new UiUpdateTask(this, 0, result));
            } else {
                new AlertDialogHelper(frag.context, 2131230849, "Gagal Memuat Riwayat", result.message);
            }
        } catch (Exception e) {
            AppUtils.reportErrorLog(frag.context, "HistoryRequest " + frag.getClass().getSimpleName() + "()", e);
            new AlertDialogHelper(frag.context, 2131230849, "Gagal Memuat Riwayat", "Terjadi Kesalahan Saat Memuat Data");
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        return false;
    }
}
