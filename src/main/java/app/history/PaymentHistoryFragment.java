/*
 * Sets up the payment history screen on the shared history layout, with a loader and a multi-type
 * adapter whose binder is a TaskDispatcher; unlike the commission screen it leaves showTotal and
 * flatMode as inherited.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryPaymentModel;

public class PaymentHistoryFragment extends HistoryBaseFragment<HistoryPaymentModel> {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_base_fragment, container, false);
        modelClass = HistoryPaymentModel[].class;
        loader = new ActionCallback(26, this);
        bindViews(view);
        adapter = new MultiTypeHistoryAdapter(context, new TaskDispatcher(11, this), 3);
        // The summary card is hidden after bindViews, so this screen shows the list without it.
        summaryCard.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        setupFilters();
        return view;
    }
}
