/*
 * Builds the transfer-history screen: it inflates the layout, sets up the shared history base for
 * transfer records with the total shown, and installs an ActionDispatcher of kind 0 as the loader
 * that sends the getHistoryTransfer request.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;

import app.dispatch.TaskDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransferModel;

public class HistoryTransferFragment extends HistoryBaseFragment<HistoryTransferModel> {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_history_transfer, container, false);
        this.modelClass = HistoryTransferModel[].class;
        this.showTotal = true;
        this.flatMode = false;
        // When loading, the dispatcher reads this fragment's context and loadingDialog, so both
        // must be set before a page is requested.
        this.loader = new ActionDispatcher(0, this);
        this.bindViews(inflate);
        MultiTypeHistoryAdapter historyListAdapter = new MultiTypeHistoryAdapter(this.context, new TaskDispatcher(15, this), 7);
        this.historyAdapter = historyListAdapter;
        this.recyclerView.setAdapter(historyListAdapter);
        this.setupFilters();
        return inflate;
    }
}
