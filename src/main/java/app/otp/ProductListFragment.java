/*
 * Shows a product selection list with pull-to-refresh: onCreateView wires the toolbar, adapter and
 * linear layout manager, then loads page 1. loadData sends a CommandRequest for one page, with
 * today as both start and end date, and passes an IndexedCallback holding the page number and this
 * fragment; EndlessScrollListener reads that same callback type to reach the adapter and loadData
 * when scrolling further.
 */
package app.otp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import api.CommandRequest;
import app.adapter.MultiTypeHistoryAdapter;
import app.callbacks.ActionCallback;
import core.AppContainer;
import app.dispatch.TaskDispatcher;
import app.handler.IndexedCallback;

public class ProductListFragment extends Fragment {

    public Context context;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public MultiTypeHistoryAdapter adapter;
    public RequestQueue service;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyLayout;
    public LinearLayoutManager layoutManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_base, container, false);
        toolbar = view.findViewById(R.id.select_product_toolbar);
        recyclerView = view.findViewById(R.id.selected_product_recycler_view);
        // Uses the request queue held by AppContainer rather than creating one for this fragment.
        service = AppContainer.getInstance(context).service;
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout_order);
        emptyLayout = view.findViewById(R.id.empty_xml);
        toolbar.setTitle(R.string.select_product_title);
        AppUtils.setupToolbar(context, toolbar);
        // Color.parseColor throws IllegalArgumentException on a malformed hex string; the
        // secondary color falls back to "#FFFFFF" when the preference is unset.
        swipeRefresh.setColorSchemeColors(Color.parseColor(AppUtils.getPrimaryColorHex(context)), Color.parseColor(AppUtils.getAppPreferences(context).getString(AppUtils.buildPrefKey(context, R.string.const_secondary_color), "#FFFFFF")));
        adapter = new MultiTypeHistoryAdapter(context, new ActionCallback(18, this), 1);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter and layout manager are set, since loadData works on recyclerView.
        loadData(1);
        swipeRefresh.setOnRefreshListener(new TaskDispatcher(5, this));
        return view;
    }

    public final void loadData(int page) {
        // SimpleDateFormat prints the full year for three y letters, since only exactly two
        // truncate it.
        String date = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date());
        // Removes every scroll listener before each request, including any EndlessScrollListener
        // already attached.
        recyclerView.clearOnScrollListeners();
        new CommandRequest(String.valueOf(page), date, date, context, service, new IndexedCallback(page, this));
    }
}
