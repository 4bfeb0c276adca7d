/*
 * Inbox history screen: E inflates its layout, sets modelClass to InboxModel[].class and a
 * TaskDispatcher loader, binds the shared views, hides the range-total card and installs a
 * MultiTypeHistoryAdapter before setupFilters starts today's load.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;
import app.binder.SaldoItemBinder;
import app.dispatch.TaskDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.models.objects.InboxModel;

public class InboxFragment extends HistoryBaseFragment<InboxModel> {
    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558536, container, false);
        modelClass = InboxModel[].class;
        loader = new TaskDispatcher(8, this);
        bindViews(view);
        historyAdapter = new MultiTypeHistoryAdapter(context, new SaldoItemBinder(5), 0);
        summaryCard.setVisibility(View.GONE);
        recyclerView.setAdapter(historyAdapter);
        setupFilters();
        return view;
    }
}
