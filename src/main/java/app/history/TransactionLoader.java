/*
 * What the history screens call to fetch one page of a date range.
 */
package app.history;

import app.request.HistoryRequest;

public interface TransactionLoader {
    void load(int page, String start, String end, HistoryRequest request);

    boolean isLoading();
}
