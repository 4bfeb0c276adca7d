package app.dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a paged list under the name the dispatchers use: resetState() clears the list
 * and reloads page 1; the swipe layout's onRefresh() runs it.
 */
public interface HeaderHolder extends SwipeRefreshLayout.OnRefreshListener {
    void resetState();

    /**
     * Implementors need only resetState; the swipe gesture reaches it through this default.
     */
    @Override
    default void onRefresh() {
        resetState();
    }
}
