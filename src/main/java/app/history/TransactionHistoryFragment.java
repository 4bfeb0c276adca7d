/*
 * Sets up the transaction history screen and colors its filter control from the current values in
 * the inherited viewModel. The style is applied after setupFilters has run, so the first display
 * already reflects any active filter.
 */
package app.history;

import app.adapter.TransactionAdapter;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;

import viewmodel.TransactionFilter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public class TransactionHistoryFragment extends HistoryBaseFragment<HistoryTransaksiModel> {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_base_fragment, container, false);
        modelClass = HistoryTransaksiModel[].class;
        showTotal = true;
        flatMode = false;
        bindViews(view);
        loader = new ActionCallback(29, this);

        adapter = new TransactionAdapter(context, new TaskDispatcher(14, this), (byte) 0);
        recyclerView.setAdapter(adapter);
        setupFilters();
        applyFilterStyle();

        return view;
    }

    // Highlights the filter button while any filter differs from its default
    public final void applyFilterStyle() {
        TransactionFilter filter = viewModel;
        // All five fields are compared with equals, so none may be null. The default state is an
        // empty query, dates and type, with status "Semua Status".
        if (filter.query.equals("") && filter.startDate.equals("") && filter.endDate.equals("")
                && filter.status.equals("Semua Status") && filter.type.equals("")) {
            // -1 is opaque white as a color int, so the card is white and the text uses the
            // theme's onSurface color. Otherwise the card takes the primary color and the text
            // turns white.
            filterCard.setCardBackgroundColor(-1);
            filterText.setTextColor(context.getColor(R.color.md_theme_onSurface));
        } else {
            filterCard.setCardBackgroundColor(Color.parseColor(AppUtils.getPrimaryColorHex(context)));
            filterText.setTextColor(-1);
        }
    }
}
