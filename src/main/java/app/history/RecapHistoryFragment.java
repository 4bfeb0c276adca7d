/*
 * Builds the recap history screen. It finds the three legend entries, labels each one with its
 * fixed string, and exposes the legend views under a second set of names. It then sets up the
 * flat-mode list, time selector, loader and adapter.
 */
package app.history;

import app.adapter.OnClickDispatcher;
import app.adapter.MultiTypeHistoryAdapter;
import app.dispatch.TaskDispatcher;

import app.recap.RecapItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryRekapTransaksiModel;

public class RecapHistoryFragment extends HistoryBaseFragment<HistoryRekapTransaksiModel> {

    public HorizontalScrollView keteranganHorizontal;
    public MaterialCardView selectTime;
    public MaterialTextView keteranganTv3, keteranganTv2, keteranganTv1, keteranganBw3, keteranganBw2, keteranganBw1;
    /** The legend strip and its three value fields under the names the recap reply (UiUpdateTask 2) uses. */
    public HorizontalScrollView scrollView;
    public MaterialTextView firstValue, secondValue, thirdValue;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.kr, container, false);

        keteranganHorizontal = view.findViewById(R.id.keteranganHorizontal);
        // scrollView and the three value fields are aliases of views found here, so they must be
        // assigned after the lookups they copy.
        scrollView = keteranganHorizontal;
        selectTime = view.findViewById(R.id.selectTime);
        // Each legend container holds views with the same inner ids, so every lookup is scoped to
        // its own ket container.
        keteranganTv3 = view.findViewById(R.id.ket3).findViewById(R.id.keteranganTvHistory);
        keteranganBw3 = view.findViewById(R.id.ket3).findViewById(R.id.keteranganBWHistory);
        keteranganTv2 = view.findViewById(R.id.ket2).findViewById(R.id.keteranganTvHistory);
        keteranganBw2 = view.findViewById(R.id.ket2).findViewById(R.id.keteranganBWHistory);
        keteranganTv1 = view.findViewById(R.id.ket1).findViewById(R.id.keteranganTvHistory);
        keteranganBw1 = view.findViewById(R.id.ket1).findViewById(R.id.keteranganBWHistory);
        // firstValue maps to ket1, secondValue to ket2 and thirdValue to ket3, matching the label
        // order set below.
        firstValue = keteranganTv1;
        secondValue = keteranganTv2;
        thirdValue = keteranganTv3;
        keteranganBw1.setText(context.getString(R.string.drcrrekap));
        keteranganBw2.setText(context.getString(R.string.drrekap));
        keteranganBw3.setText(context.getString(R.string.crrekap));

        modelClass = HistoryRekapTransaksiModel[].class;
        showTotal = true;
        // Of the screens here that set flatMode, only this one sets it to true.
        flatMode = true;
        // The time selector and the loader both use code 12, but through different classes,
        // OnClickDispatcher and TaskDispatcher.
        selectTime.setOnClickListener(new OnClickDispatcher(12, this));
        loader = new TaskDispatcher(12, this);
        bindViews(view);
        adapter = new MultiTypeHistoryAdapter(context, new RecapItemBinder(6), 5);
        recyclerView.setAdapter(adapter);
        setupFilters();
        return view;
    }
}
