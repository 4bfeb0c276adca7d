package app.viewmodel;

import java.util.TimerTask;

import viewmodel.UserViewModel;

/**
 * Timer step of the home banner carousel: moves the shown page one on, back to the first page
 * after the last.
 */
public final class RefreshTask extends TimerTask {
    public final UserViewModel viewModel;

    public RefreshTask(UserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int count = viewModel.categoryCount;
        // With no pages, nothing moves; this also keeps the modulo below from dividing by zero.
        if (count <= 0) {
            return;
        }
        Integer current = viewModel.itemCount.getValue();
        // No value yet starts at page 0; with 3 pages, 2 wraps to 0.
        int next = current == null ? 0 : (current + 1) % count;
        // The timer runs on its own thread, so the value is posted to the main thread.
        viewModel.itemCount.postValue(next);
    }
}
