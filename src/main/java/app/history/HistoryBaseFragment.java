/*
 * Base for paged transaction-history screens. bindViews looks up the shared views and the
 * TransactionFilter, setupFilters loads today's range as page 1 and wires the period cards, and
 * loadHistory records range and page and hands a new HistoryRequest to the subclass's loader.
 * UiUpdateTask kind 0 reaches the screen again through request.fragment and calls buildItems to
 * turn the page into rows, with date headers unless flatMode is set. A subclass has to set loader
 * and an adapter before setupFilters, because it starts the first load at once.
 */
package app.history;

import androidx.fragment.app.t_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseShimmerAdapter;
import app.adapter.OnClickDispatcher;
import core.AppContainer;
import sections.ListItem;
import app.request.HistoryRequest;
import viewmodel.TransactionFilter;

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryBaseModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * T is the row model; unless flatMode is set, buildItems casts each element to HistoryBaseModel,
 * so grouped screens need models of that type.
 */
public class HistoryBaseFragment<T> extends t_2 {
    public Context context;
    public RecyclerView recyclerView;
    public TextView dateRangeText;
    public TextView totalText;
    public TextView subtotalText;
    public TextView messageText;
    public MaterialCardView todayCard;
    public MaterialCardView yesterdayCard;
    public MaterialCardView weekCard;
    public MaterialCardView monthCard;
    public MaterialCardView summaryCard;
    public MaterialCardView filterCard;
    public TextView filterText;
    public LinearLayout emptyLayout;
    public RequestQueue loadingDialog;
    public LinearLayoutManager layoutManager;
    public TransactionFilter viewModel;
    /** The same filter under the name the filter sheet's submit reads (TaskDispatcher.submitFilter). */
    public TransactionFilter filter;
    public BaseShimmerAdapter historyAdapter;
    /** The list adapter as the history screens create it; setupFilters() makes it historyAdapter. */
    public BaseShimmerAdapter adapter;
    public Class modelClass;
    public TransactionLoader loader;
    /** The list's latest page request (HistoryRequest sets it): replies to earlier ones are dropped. */
    public HistoryRequest request;
    /**
     * loadHistory stores the requested page number here; startDate and endDate keep the range sent
     * with it.
     */
    public int period;
    public String startDate;
    public String endDate;
    /**
     * When set, UiUpdateTask writes the reply's total into totalText; flatMode makes it also write
     * a subtotal line, and makes buildItems skip date headers.
     */
    public boolean showTotal = false;
    public boolean flatMode = false;

    /**
     * Formats today minus daysAgo as day/month/year without zero padding; the month gets +1
     * because Calendar months count from 0, and Calendar.add rolls back across month and year
     * ends, so daysAgo 1 on the 1st gives the last day of the previous month.
     */
    public static String formatDateDaysAgo(int daysAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -daysAgo);
        return cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
    }

    @Override
    public void C(Context context) {
        // bindViews and UiUpdateTask read this, so it has to be set before either runs.
        this.context = context;
        super.C(context);
    }

    /** The screen's view; the history screens write onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /**
     * Empties the list and puts the adapter back in its loading state; while loading is true,
     * UiUpdateTask uses 0 as the next reply's insert position. historyAdapter must already be set.
     */
    public final void clearHistory() {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        historyAdapter.items.size();
        historyAdapter.items.clear();
        historyAdapter.notifyDataSetChanged();
        historyAdapter.loading = true;
    }

    /**
     * In flatMode each model becomes one row. Otherwise a header row goes before each model whose
     * date differs from the previous one, unless the check against currentItems finds one already;
     * for example dates A, A, B on an empty list give header A, row, row, header B, row.
     */
    public ArrayList<ListItem> buildItems(ArrayList<T> data, ArrayList<ListItem> currentItems) {
        ArrayList result = new ArrayList();
        if (flatMode) {
            for (Object obj : data) {
                result.add(new ListItem(obj));
            }
            return result;
        }

        String previousDate = "";
        for (Object obj : data) {
            HistoryBaseModel model = (HistoryBaseModel) obj;
            boolean needsHeader = !previousDate.equals(model.getTanggal());
            if (needsHeader) {
                // Skip the date header when the current list already shows one for this date
                if (currentItems.size() == 0 || !((ListItem) currentItems.get(0)).hasHeader(model.getTanggal(), currentItems)) {
                    result.add(new ListItem(model.getTanggal()));
                }
            }

            result.add(new ListItem(obj));
            previousDate = model.getTanggal();
        }

        return result;
    }

    /**
     * Needs context set first: the TransactionFilter comes from a ViewModelProvider on the context
     * cast to ViewModelStoreOwner, so fragments sharing that context share one filter, and filter
     * points at the same instance. The layout must contain rvHistory, since a layout manager is
     * set on it here.
     */
    public final void bindViews(View view) {
        viewModel = new androidx.lifecycle.ViewModelProvider((ViewModelStoreOwner) context).get(TransactionFilter.class);
        filter = viewModel;
        recyclerView = view.findViewById(R.id.rvHistory);
        loadingDialog = AppContainer.getInstance(context).alertHelper;
        emptyLayout = view.findViewById(R.id.layoutEmpty);
        todayCard = view.findViewById(R.id.cardToday);
        yesterdayCard = view.findViewById(R.id.cardYesterday);
        weekCard = view.findViewById(R.id.cardWeek);
        monthCard = view.findViewById(R.id.cardMonth);
        dateRangeText = view.findViewById(R.id.tvDateRange);
        totalText = view.findViewById(R.id.tvRangeTotal);
        subtotalText = view.findViewById(R.id.tvRangeSubtotal);
        summaryCard = view.findViewById(R.id.cardRangeTotal);
        messageText = view.findViewById(R.id.noHistoryText);
        filterCard = view.findViewById(R.id.cardFilter);
        filterText = view.findViewById(R.id.tvFilter);
        AppUtils.setTextViewColor(context, totalText);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void setupFilters() {
        // The screens build their list adapter as `adapter`; the loader works on historyAdapter.
        if (adapter != null) {
            historyAdapter = adapter;
        }
        // Today's date is both ends of the first range and is also handed to the today, yesterday
        // and week card listeners, which get indexes 0, 1 and 2.
        String today = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date());
        loadHistory(today, today, 1);
        todayCard.setOnClickListener(new OperatorFilterHolder(this, 0, today));
        yesterdayCard.setOnClickListener(new OperatorFilterHolder(this, 1, today));
        weekCard.setOnClickListener(new OperatorFilterHolder(this, 2, today));
        monthCard.setOnClickListener(new OnClickDispatcher(10, this));
    }

    /**
     * Removes the list's scroll listeners and records page and range before calling loader, so
     * these fields match the request in flight when its reply arrives.
     */
    public final void loadHistory(String from, String to, int page) {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        period = page;
        startDate = from;
        endDate = to;
        loader.load(page, from, to, new HistoryRequest(this, page, from, to));
    }
}
