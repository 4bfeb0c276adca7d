/*
 * Sets up the redeem history screen on the shared history layout: model array class, total shown,
 * flat mode off, a loader, and a multi-type adapter with a redeem binder. Views are bound before
 * the adapter is attached, and filters are set up last.
 */
package app.history;

import app.adapter.MultiTypeHistoryAdapter;
import app.callbacks.ActionCallback;

import app.binder.RedeemItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryRedeemModel;

public class RedeemHistoryFragment extends HistoryBaseFragment<HistoryRedeemModel> {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_base_fragment, container, false);
        modelClass = HistoryRedeemModel[].class;
        showTotal = true;
        flatMode = false;
        loader = new ActionCallback(27, this);
        bindViews(view);
        adapter = new MultiTypeHistoryAdapter(context, new RedeemItemBinder(5), 4);
        recyclerView.setAdapter(adapter);
        setupFilters();
        return view;
    }
}
