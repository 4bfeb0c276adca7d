/*
 * Login or device list screen. onCreate sets up the toolbar and a HomeSectionAdapter that starts
 * with its loading flag on, then calls loadLogins. loadLogins sends "getLogins" over the shared
 * RequestQueue and passes the reply to an ActionDispatcher that holds this activity. onResume
 * calls loadLogins too, and Android runs onResume right after onCreate, so the first start sends
 * two requests and every return to the screen sends one more.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;


import app.adapter.HomeSectionAdapter;

import app.callback.ActionDispatcher;

import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listeners.ActivityFinishClickListener;

import base.BaseActivity;

import java.util.HashMap;

public class DeviceListActivity extends BaseActivity {
    public static final int NONE;

    public RequestQueue session;
    public RecyclerView recyclerView;
    public HomeSectionAdapter adapter;
    public MaterialToolbar toolbar;

    static {
        NONE = 0;
    }

    /**
     * Each call builds a new ApiRequest, callback and empty parameter map. The only state it reads
     * is session, which onCreate sets before the first call.
     */
    public final void loadLogins() {
        RequestQueue requestSession = this.session;
        ActionDispatcher callback = new ActionDispatcher(11, this);
        ApiRequest request = new ApiRequest(this);
        HashMap params = new HashMap();
        request.sendCommand("getLogins", params, requestSession, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_device_list);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.session = AppContainer.getInstance(this).session;
        this.toolbar.setTitle(this.getString(R.string.lmn_activity_list_device));

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 2));
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);

        // The adapter is fully configured, with its extras callback and loading flag, before
        // setAdapter. The RecyclerView therefore binds it in that state from the start.
        AppContainer itemCallback = new AppContainer(8, this);
        HomeSectionAdapter sectionAdapter = new HomeSectionAdapter(0);
        sectionAdapter.extras = itemCallback;
        sectionAdapter.loading = true;
        this.adapter = sectionAdapter;
        EditTextHelper.setLinearLayoutManager(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // Clearing the recycled view pool drops any cached item views, so rows are inflated fresh
        // for this adapter.
        this.recyclerView.getRecycledViewPool().clear();
        this.loadLogins();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loadLogins();
    }
}
