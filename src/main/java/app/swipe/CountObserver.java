package app.swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The home screen's pull-to-refresh: a pull reloads the home data and stops the spinner a little
 * later.
 */
public interface CountObserver extends SwipeRefreshLayout.OnRefreshListener {
    void reloadAfterDelay();

    @Override
    default void onRefresh() {
        // The default only starts the reload. Stopping the spinner is up to the implementation.
        reloadAfterDelay();
    }
}
