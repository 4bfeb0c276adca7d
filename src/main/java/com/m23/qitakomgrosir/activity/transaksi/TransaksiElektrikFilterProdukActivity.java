/*
 * Lists destinations for the category from the "menu" intent extra and fetches its operators at
 * the same time. onCreate shows a TujuanFragment and keeps it in produkFragment. It then queues an
 * ApiRequest for the category's operators on the RequestQueue held by the shared AppContainer. A
 * confirmed destination arrives through onSubmit and starts a PurchaseTask. onRequestResult passes
 * later results to the stored transaction request, if one is set.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import api.ApiRequest;
import app.listeners.MultiCallbackHandler;
import base.BaseActivity;
import core.AppContainer;
import app.callback2.TujuanFragment;
import app.host.TujuanHost;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import app.transaction.TransactionRequest;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import callbacks.PurchaseCallback;
import purchase.PurchaseTask;

import java.util.ArrayList;

public class TransaksiElektrikFilterProdukActivity extends BaseActivity implements TujuanHost, PinListener {

    public KategoriMenuModel kategoriMenu;
    public ArrayList operators;

    public TujuanFragment produkFragment;
    public TransactionRequest loader;
    /**
     * Request queue taken from the shared AppContainer in onCreate and used for the operator
     * request.
     */
    public RequestQueue dataSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_produk);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 20));

        // Must run before the ApiRequest below, which is given this queue.
        dataSource = AppContainer.getInstance(this).dialogHelper;

        KategoriMenuModel menu = kategoriMenu;
        produkFragment = new TujuanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        produkFragment.X(bundle);
        replaceFragment(produkFragment, kategoriMenu.getNama());

        // The ApiRequest object is not stored, so its results reach this activity only through the
        // MultiCallbackHandler passed here.
        new ApiRequest(kategoriMenu.getOperators(), this, dataSource, new MultiCallbackHandler(27, this));
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Does nothing while loader is null.
        if (loader != null) loader.sendTransaction(helper, new MultiCallbackHandler(27, this));
    }

    @Override
    public final void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        // A destination confirmed for a listed product starts its purchase, as a tapped product
        // row does.
        new PurchaseTask(product, operator, this, new PurchaseCallback(this, tujuan, product, 9, false)).execute();
    }
}
