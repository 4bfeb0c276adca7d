/*
 * Shows a list of rewards that starts in a loading state and is filled from one getRewards request
 * sent at the end of onCreate. The reply goes to an ActionDispatcher holding this activity. The
 * adapter's listener is a new AppContainer built around this activity, separate from the shared
 * instance from getInstance, which only supplies the session.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;


import app.listeners.ActivityFinishClickListener;
import app.adapter.MultiItemAdapter;

import app.callback.ActionDispatcher;

import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

public class HadiahActivity extends AppCompatActivity {
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public RecyclerView rewardsList;
    public MultiItemAdapter rewardsAdapter;
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadiah);
        
        toolbar = findViewById(R.id.toolbar);
        rewardsList = findViewById(R.id.hadihamu_recycler);
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;

        toolbar.setTitle(getString(R.string.title_redemption));
        // The back arrow uses ActivityFinishClickListener with int 5, while the hardware back
        // press goes through onBackPressed.
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 5));
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);

        AppContainer root_context = new AppContainer(20, this);
        MultiItemAdapter adapter = new MultiItemAdapter(0);
        adapter.context = this;
        adapter.listener = root_context;
        adapter.loading = Boolean.TRUE;
        // The adapter's context, listener and loading flag are all set before it is attached to
        // the list, so nothing can bind without them.
        rewardsAdapter = adapter;
        
        // List setup runs before setAdapter, so the list is already configured when the adapter
        // first attaches.
        EditTextHelper.setupList(1, rewardsList);
        rewardsList.setAdapter(rewardsAdapter);

        // getRewards is sent with an empty parameter map and the shared session.
        new ApiRequest(this).sendRequest("getRewards", new HashMap<>(), session, new ActionDispatcher(21, this));
    }
}
