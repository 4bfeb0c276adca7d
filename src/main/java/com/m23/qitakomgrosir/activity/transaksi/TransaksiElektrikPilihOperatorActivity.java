/*
 * Runs an operator-first purchase flow for the category in the "menu" intent extra. onCreate shows
 * an OperatorSearchFragment with this activity as its listener. A picked operator arrives in
 * onOperatorSelected, which shows an OperatorRequestHolder for that operator and category.
 * submitPurchase then starts a PurchaseTask directly, without a prior inquiry. onRequestResult
 * passes later results to the stored loader, if one is set.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import callbacks.PurchaseCallback;
import core.AppContainer;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSearchFragment;
import app.callback2.OperatorSelectListener;
import fragments.PurchaseListener;
import host.PinListener;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public class TransaksiElektrikPilihOperatorActivity extends BaseActivity implements OperatorSelectListener, PurchaseListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    public TransactionRequest loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_2);

        AppUtils.applyActivityStatusBarColor(this);

        kategoriMenu = getIntent().getParcelableExtra("menu");
        // This layout's content container is content_2, not the content id used by the other
        // hosting activities.
        container = findViewById(R.id.content_2);
        toolbar = findViewById(R.id.toolbar);

        AppUtils.styleToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 23));
        OperatorSearchFragment fragment = OperatorSearchFragment.newInstance(kategoriMenu);
        // Registers this activity as the listener for operator choices.
        fragment.listener = this;
        replaceFragment(fragment, kategoriMenu.getNama());

        // The returned container is not kept here.
        AppContainer.getInstance(this);
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        // Built from the operator and category only, with no target number, unlike the
        // filter-by-operator flow.
        OperatorRequestHolder fragment = OperatorRequestHolder.newInstanceForOperator(operator, kategoriMenu);
        showFragment(fragment, operator.getOperatornama());
    }

    @Override
    public final void submitPurchase(String targetNumber, ProductModel product, OperatorModel operator) {
        new PurchaseTask(product, operator, this, new PurchaseCallback(this, targetNumber, product, 11, false)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Ignored while loader is null. Results are routed through an ActionDispatcher here, not a
        // MultiCallbackHandler.
        if (loader != null) loader.sendTransaction(helper, new ActionDispatcher(19, this));
    }
}
