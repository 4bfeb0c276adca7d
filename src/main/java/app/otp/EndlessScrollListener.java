/*
 * Drives paged loading for a RecyclerView: as the user scrolls near the end, it bumps a page
 * counter and asks either ProductListFragment (kind 0) or a HistoryBaseFragment (any other kind)
 * to show its shimmer and fetch that page. previousTotal and loading together allow one request
 * per growth of the list.
 */
package app.otp;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.IndexedCallback;
import app.history.HistoryBaseFragment;
import app.request.HistoryRequest;
import callbacks.ResponseListener;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final LinearLayoutManager layoutManager;
    public final ResponseListener callback;
    /**
     * Incremented before each request, so the first page requested from here is 1.
     */
    public int currentPage = 0;
    public int previousTotal = 0;
    /**
     * Starts true so a first batch of items must arrive before any page can be requested.
     */
    public boolean loading = true;

    public EndlessScrollListener(ResponseListener callback, LinearLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition;
        // Both branches call the same method, since GridLayoutManager extends LinearLayoutManager;
        // the value is the last visible position.
        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        // A shrinking count restarts paging from 0, and an empty list sets loading again so the
        // next batch is recorded before any fetch.
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The in-flight flag clears only once the count has grown, e.g. previousTotal 10 and a new
        // count of 20.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Request the next page once the visible position comes within three items of the end
        if (!loading && (firstVisibleItemPosition + 3) > totalItemCount) {
            // With 10 items, last visible position 8 gives 11 > 10 and fetches; position 6 gives 9
            // and does not.
            currentPage++;
            switch (kind) {
                case 0: {
                    ProductListFragment fragment = (ProductListFragment) ((IndexedCallback) this.callback).target;
                    fragment.adapter.showShimmer();
                    fragment.loadData(currentPage);
                    break;
                }
                default: {
                    // For other kinds the callback itself must be a HistoryRequest, whose date
                    // range is reused for every page.
                    HistoryRequest params = (HistoryRequest) this.callback;
                    HistoryBaseFragment fragment = (HistoryBaseFragment) params.fragment;
                    fragment.historyAdapter.showShimmer();
                    fragment.loadHistory((String) params.startDate, (String) params.endDate, currentPage);
                    break;
                }
            }
            // Blocks further requests until the item count grows past previousTotal.
            loading = true;
        }
    }
}
