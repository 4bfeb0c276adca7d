package app.handler;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.models.objects.InboxModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;

import app.otp.EndlessScrollListener;
import app.otp.ProductListFragment;
import callbacks.ResponseListener;
import sections.ListItem;

/**
 * An index paired with the screen it belongs to. For the OTP boxes (FilterTextWatcher) index is
 * the box and target the OtpFragment. For the inbox (app.otp.ProductListFragment) index is the page
 * that was asked for, and this is the reply's listener: page 1 replaces the list, later pages are
 * appended, and the list pages on again from here when scrolled to its end.
 */
public final class IndexedCallback implements ResponseListener {
    /**
     * For the inbox, this is the 1-based page number; 1 is the only value that replaces the list.
     */
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        ProductListFragment fragment = (ProductListFragment) this.target;
        // A parse failure is recorded and logged, and the list stays as it was; the shimmer is not
        // hidden.
        try {
            // Type 3 is the inbox message list.
            ListDataResponse data = new ListDataResponse(response, fragment.context, 3);
            ((Activity) fragment.context).runOnUiThread(() -> showPage(fragment, data.items));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppUtils.reportErrorLog(fragment.context, "ProductListFragment GetHistoryInboxRequest()", e);
        }
    }

    private void showPage(ProductListFragment fragment, ArrayList list) {
        fragment.adapter.hideShimmer();
        if (this.index == 1) {
            // An empty first page shows the empty note instead of the list.
            boolean empty = list == null || list.isEmpty();
            fragment.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            // A null first page becomes an empty list. The fresh second list means no date headers
            // carry over from before.
            fragment.adapter.setItems(InboxModel.getSection(list == null ? new ArrayList<>() : list, new ArrayList<ListItem>()));
            fragment.adapter.notifyDataSetChanged();
        } else if (list != null && !list.isEmpty()) {
            // A date already on screen gets no second header.
            ArrayList<ListItem> rows = InboxModel.getSection(list, fragment.adapter.items);
            // The size is taken before adding, so the inserted range starts right after the old
            // last row.
            int oldSize = fragment.adapter.items.size();
            fragment.adapter.items.addAll(rows);
            fragment.adapter.notifyItemRangeInserted(oldSize, rows.size());
        }
        // Reached for every page, including an empty later page, so the refresh spinner always
        // stops.
        fragment.swipeRefresh.setRefreshing(false);
        // Each request removes the scroll listeners, so the next page is asked for from a new
        // listener that starts at this page.
        EndlessScrollListener scrollListener = new EndlessScrollListener(this, fragment.layoutManager, 0);
        // Set after construction so the new listener continues from this page rather than from the
        // first.
        scrollListener.currentPage = this.index;
        fragment.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Errors leave the list as it is; nothing here hides the shimmer or stops the spinner.
        return Boolean.FALSE;
    }
}
