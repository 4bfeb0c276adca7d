package app.history;

import android.view.View;

/**
 * Click on one of the quick date cards of a history list: period 0 is today, 1 yesterday and 2 the
 * last seven days up to today. The list is cleared and loaded again from page 1.
 */
public final class OperatorFilterHolder implements View.OnClickListener {
    public final HistoryBaseFragment fragment;
    public final int period;
    /**
     * today must already be in the format loadHistory expects; it is used as given for periods 0
     * and 2.
     */
    public final String today;

    public OperatorFilterHolder(HistoryBaseFragment fragment, int period, String today) {
        this.fragment = fragment;
        this.period = period;
        this.today = today;
    }

    @Override
    public void onClick(View view) {
        String from;
        String to;
        // Any period other than 0 or 1 takes the seven-day range.
        switch (period) {
            case 0:
                from = today;
                to = today;
                break;
            case 1:
                from = HistoryBaseFragment.formatDateDaysAgo(1);
                to = from;
                break;
            default:
                from = HistoryBaseFragment.formatDateDaysAgo(7);
                to = today;
                break;
        }
        // Cleared first so that page 1 of the new range does not land after the old rows.
        fragment.clearHistory();
        fragment.loadHistory(from, to, 1);
    }
}
