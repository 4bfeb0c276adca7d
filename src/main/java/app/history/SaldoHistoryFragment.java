/*
 * Sets up the saldo history screen on the shared history layout in the same order as the redeem
 * screen. Base fragment fields come first, then bindViews, then the adapter with a saldo binder,
 * then setupFilters.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;
import app.callbacks.ActionCallback;

import app.binder.SaldoItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistorySaldoModel;

public class SaldoHistoryFragment extends HistoryBaseFragment<HistorySaldoModel> {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_base_fragment, container, false);
        modelClass = HistorySaldoModel[].class;
        showTotal = true;
        flatMode = false;
        loader = new ActionCallback(28, this);
        bindViews(view);
        adapter = new MultiTypeHistoryAdapter(context, new SaldoItemBinder(6), 6);
        recyclerView.setAdapter(adapter);
        setupFilters();
        return view;
    }
}
