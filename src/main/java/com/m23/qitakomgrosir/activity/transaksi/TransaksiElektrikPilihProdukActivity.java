/*
 * Starts directly at product selection for the category in the "menu" intent extra, with no
 * operator step. onCreate shows an OperatorRequestHolder built from the category alone.
 * submitPurchase starts a PurchaseTask whose PurchaseCallback carries the target number.
 * onRequestResult passes later results to the stored transaction request, if one is set.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import app.callbacks.ActionCallback;
import base.BaseActivity;
import callbacks.PurchaseCallback;
import app.callback2.OperatorRequestHolder;
import fragments.PurchaseListener;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public class TransaksiElektrikPilihProdukActivity extends BaseActivity implements PurchaseListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    public TransactionRequest loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opsel);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 24));
        // Built from the category only, so the fragment has no preselected operator or number.
        OperatorRequestHolder fragment = OperatorRequestHolder.newInstanceForMenu(kategoriMenu);
        replaceFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void submitPurchase(String targetNumber, ProductModel product, OperatorModel operator) {
        // Purchases immediately, with no inquiry request before it.
        new PurchaseTask(product, operator, this, new PurchaseCallback(this, targetNumber, product, 12, false)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Does nothing while loader is null.
        if (loader != null) loader.sendTransaction(helper, new ActionCallback(0, this));
    }
}
