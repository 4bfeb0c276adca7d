/*
 * Downline list screen with search. onCreate wires a DownlineAdapter, which gets a ListFilter, an
 * AppContainer callback and this activity, then calls loadDownline. loadDownline sends
 * "getDownline" with no parameters and passes the reply to an ActionDispatcher that holds this
 * activity. The toolbar and the downline button share NavigationClickListener, told apart by its
 * second argument. Search text goes to a FilterTextWatcher. onResume reloads as well, so the list
 * is requested on creation, again on the first resume, and on every return.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;

import app.listeners.NavigationClickListener;


import app.adapter.DownlineAdapter;
import app.adapter.ListFilter;

import app.callback.ActionDispatcher;

import api.CommandRequest;

import core.AppContainer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listeners.FilterTextWatcher;

import base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

public class DownlineListActivity extends BaseActivity {
    public static final int NONE;

    public TextView emptyText;
    public MaterialButton downlineButton;
    public TextInputLayout searchLayout;
    public RequestQueue session;
    public RecyclerView recyclerView;
    public DownlineAdapter adapter;
    public MaterialToolbar toolbar;

    static {
        NONE = 0;
    }

    /**
     * This only reads session, so onCreate must assign session before the first call.
     */
    public final void loadDownline() {
        RequestQueue requestSession = this.session;
        ActionDispatcher callback = new ActionDispatcher(13, this);
        CommandRequest request = new CommandRequest(this);
        HashMap params = new HashMap();
        request.sendCommand("getDownline", params, requestSession, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_downline_list);
        this.emptyText = (TextView)this.findViewById(R.id.textViewEmptyList);
        this.downlineButton = (MaterialButton)this.findViewById(R.id.buttonDownline);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerViewDownline);
        this.searchLayout = (TextInputLayout)this.findViewById(R.id.layout_search);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.session = AppContainer.getInstance(this).session;
        this.toolbar.setTitle(this.getString(R.string.lmn_activity_downline));

        // The toolbar uses NavigationClickListener with 0, and the downline button further down
        // uses 1.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);
        AppUtils.styleButton(this, this.downlineButton);

        AppContainer itemCallback = new AppContainer(10, this);
        DownlineAdapter downlineAdapter = new DownlineAdapter();
        // filter and filterTwo point to one and the same ListFilter instance. Code that swaps one
        // of these fields must also swap the other, or they will diverge.
        downlineAdapter.filterTwo = new ListFilter(2, downlineAdapter);
        downlineAdapter.filter = downlineAdapter.filterTwo;
        downlineAdapter.activity = this;
        downlineAdapter.filterOne = itemCallback;
        downlineAdapter.loading = true;
        this.adapter = downlineAdapter;
        EditTextHelper.setLinearLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // Cached item views are dropped so that rows are created fresh for the new adapter.
        this.recyclerView.getRecycledViewPool().clear();
        this.loadDownline();

        downlineButton.setOnClickListener(new NavigationClickListener(this, 1));
        TextInputLayout searchInput = this.searchLayout;
        TextView searchText = searchInput.getEditText();
        // A layout without an EditText fails here with NullPointerException, before any watcher is
        // attached.
        Objects.requireNonNull(searchText);
        FilterTextWatcher watcher = new FilterTextWatcher(1, this);
        searchText.addTextChangedListener(watcher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loadDownline();
    }
}
