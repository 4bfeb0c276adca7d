/*
 * Sets up the commission history screen by filling in the fields the shared history base fragment
 * works with: the model array class, the total and flat-mode flags, the loader and a multi-type
 * adapter.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;
import app.dispatch.HistoryItemBinder;
import app.dispatch.TaskDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryKomisiModel;

public class CommissionHistoryFragment extends HistoryBaseFragment<HistoryKomisiModel> {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_base_fragment, container, false);
        modelClass = HistoryKomisiModel[].class;
        showTotal = true;
        flatMode = false;
        loader = new TaskDispatcher(10, this);
        // Views are bound before the adapter is attached to recyclerView and before setupFilters
        // runs.
        bindViews(view);
        adapter = new MultiTypeHistoryAdapter(context, new HistoryItemBinder(5), 2);
        recyclerView.setAdapter(adapter);
        setupFilters();
        return view;
    }
}
