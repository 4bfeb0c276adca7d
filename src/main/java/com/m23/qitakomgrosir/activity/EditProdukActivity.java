/*
 * Product editing screen built from sections. onCreate creates a HomeSectionAdapter from the
 * products field and this activity, and sets an ActionDispatcher holding this activity as its
 * extras. It then builds a CommandRequest with the session, an AppContainer callback and the value
 * 25. The request object is not stored.
 */
package com.m23.qitakomgrosir.activity;


import app.adapter.HomeSectionAdapter;

import app.callback.ActionDispatcher;

import core.AppContainer;

import api.CommandRequest;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.listeners.ActivityFinishClickListener;

import base.BaseActivity;

import java.util.ArrayList;

public class EditProdukActivity extends BaseActivity {
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public HomeSectionAdapter adapter;
    public ArrayList products;

    /**
     * Default back handling runs first, then finish closes the screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_produk);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerViewSection);
        this.session = AppContainer.getInstance(this).session;
        this.toolbar.setTitle(this.getString(R.string.lmn_activity_edit_prod));
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 4));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.adapter = new HomeSectionAdapter(this.products, this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // extras is set after setAdapter, but still inside onCreate. The RecyclerView binds on a
        // later layout pass, so the adapter already has extras when that happens.
        this.adapter.extras = new ActionDispatcher(17, this);
        // The constructor gets this activity, the shared session, an AppContainer built with code
        // 16, and 25.
        new CommandRequest(this, this.session, new AppContainer(16, this), 25);
    }
}
