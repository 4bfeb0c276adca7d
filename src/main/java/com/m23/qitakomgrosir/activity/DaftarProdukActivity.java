/*
 * Product list screen. onCreate inflates the layout, styles the status bar, toolbar and search
 * field, and attaches a ProductListAdapter to the RecyclerView, with an empty item list and a
 * ListFilter. It then sends the "daftarProduk" command with an empty parameter map over the
 * app-wide RequestQueue taken from AppContainer, and hands the reply to an ActionDispatcher that
 * holds this activity. Text typed in the search field goes to a FilterTextWatcher that also holds
 * this activity.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;


import app.adapter.ListFilter;
import app.adapter.ProductListAdapter;

import app.callback.ActionDispatcher;

import app.dispatch.HistoryItemBinder;

import api.CommandRequest;

import core.AppContainer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listeners.ActivityFinishClickListener;
import app.listeners.FilterTextWatcher;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class DaftarProdukActivity extends BaseActivity {
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public TextInputLayout searchLayout;
    public RecyclerView recyclerView;
    public ProductListAdapter adapter;

    /**
     * The base back handling runs first, and finish then closes this screen after it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daftar_produk);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.searchLayout = (TextInputLayout)this.findViewById(R.id.layout_search);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerViewProduct);
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);
        AppUtils.styleTextInputLayout(this, this.searchLayout);
        this.session = AppContainer.getInstance(this).session;
        this.toolbar.setTitle("Daftar Produk");
        this.toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 1));
        HistoryItemBinder onItemClickListener = new HistoryItemBinder(1);
        this.adapter = new ProductListAdapter(this, onItemClickListener);
        // The item list starts empty, so the RecyclerView shows no rows while the request is in
        // flight.
        this.adapter.items2 = new ArrayList();
        this.adapter.filter = new ListFilter(0, this.adapter);
        EditTextHelper.setLinearLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        RequestQueue requestSession = this.session;
        ActionDispatcher callback = new ActionDispatcher(10, this);
        CommandRequest request = new CommandRequest(this);
        HashMap params = new HashMap();
        // This request is sent only once, from onCreate. There is no onResume reload, so coming
        // back to this screen does not fetch the list again.
        request.sendCommand("daftarProduk", params, requestSession, callback);

        TextInputLayout searchInput = this.searchLayout;
        TextView searchText = searchInput.getEditText();
        FilterTextWatcher watcher = new FilterTextWatcher(0, this);
        searchText.addTextChangedListener(watcher);
    }
}
