package app.request;

import android.app.Activity;

import app.alert.AlertDialogHelper;
import app.history.HistoryBaseFragment;
import app.history.UiUpdateTask;
import app.otp.EndlessScrollListener;

import callbacks.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.RekapTransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

/**
 * Reply of one history page: parses the rows into the fragment's model class and hands the result
 * to the UI thread (UiUpdateTask kind 0), which fills or appends the list and the totals, and
 * pages on from there (EndlessScrollListener).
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
        // This becomes the fragment's current request at once, so a reply to any earlier page or
        // range fails the check in onResponse.
        fragment.request = this;
    }

    @Override
    public void onResponse(JSONObject response) {
        HistoryBaseFragment frag = this.fragment;
        // A card tapped while this page loaded asked for another: this reply would show the old range
        // and add a second pager, which clears the list's scroll listeners while they are called.
        if (frag.request != this) {
            // A stale reply changes nothing: no rows, no pager, no error dialog.
            return;
        }
        try {
            // Lists with a range total read "total"; the flat recap list reads "rekap" with its
            // own sums.
            RekapTransactionResponse result = new RekapTransactionResponse(frag.modelClass, response, frag.showTotal, frag.flatMode, frag.context);
            if (result.success) {
                // A later page with no rows is past the end: the list stays as it is.
                boolean rows = page == 1 || !result.items.isEmpty();
                // Both tasks are posted in this order, so the rows are in place before the pager
                // or the placeholders change.
                if (rows) {
                    ((Activity) frag.context).runOnUiThread(new UiUpdateTask(this, 0, result));
                }
                ((Activity) frag.context).runOnUiThread(() -> {
                    if (rows) {
                        // Scrolled near its end, the list asks for the next page of the range.
                        EndlessScrollListener nextPage = new EndlessScrollListener(this, frag.layoutManager, 1);
                        // The new pager goes on from the page just shown, not from the first.
                        nextPage.currentPage = page;
                        frag.recyclerView.addOnScrollListener(nextPage);
                    } else {
                        // Past the end no new pager is added. The placeholders are hidden instead.
                        frag.historyAdapter.hideShimmer();
                    }
                    // A page asked for while the list laid itself out left its placeholders
                    // waiting for the next layout.
                    frag.recyclerView.requestLayout();
                });
            } else {
                // A refusal leaves the list and its pagers as they were.
                new AlertDialogHelper(frag.context, 2131230849, "Gagal Memuat Riwayat", result.message);
            }
        } catch (Exception e) {
            // The fragment's class name in the tag tells which history list failed.
            AppUtils.reportErrorLog(frag.context, "HistoryRequest " + frag.getClass().getSimpleName() + "()", e);
            new AlertDialogHelper(frag.context, 2131230849, "Gagal Memuat Riwayat", "Terjadi Kesalahan Saat Memuat Data");
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Not handled here. The request shows its own error dialog.
        return false;
    }
}
