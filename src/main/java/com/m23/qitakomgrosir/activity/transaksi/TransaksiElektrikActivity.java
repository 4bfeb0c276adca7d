package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import api.ApiRequest;
import base.BaseActivity;
import callbacks.OperatorHost;
import core.AppContainer;
import app.callback2.OperatorFragment2;
import app.callback2.OperatorListFragment;
import app.callback2.OperatorsCallback;
import app.callbacks.TaskDispatcher;
import host.PinListener;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import app.listeners.MultiCallbackHandler;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

/**
 * Number-first flow: the category's operators are loaded, the operator is found from the prefix
 * of the number typed, and a product of that operator is bought.
 */
public class TransaksiElektrikActivity extends BaseActivity implements OperatorsCallback, OperatorHost, PinListener {

    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest paymentHandler;
    public RequestQueue dataSource;
    /** The number step; the getOperators reply fills its operators (AdapterUpdateRunnable 20). */
    public OperatorFragment2 selectedFragment;
    public String nomor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opsel);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 18));

        dataSource = AppContainer.getInstance(this).dialogHelper;

        // hasLoaded stays false, so the number is matched against the operators' prefixes.
        selectedFragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
        replaceFragment(selectedFragment, kategoriMenu.getNama());

        // The reply (MultiCallbackHandler 25) hands the operators to selectedFragment.
        new ApiRequest(kategoriMenu.getOperators(), this, dataSource, new MultiCallbackHandler(25, this));
    }

    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList operators) {
        // The number is kept for the purchase built once a product is picked (TaskDispatcher 0).
        this.nomor = nomor;
        OperatorListFragment fragment = OperatorListFragment.newInstance(operators, nomor, kategoriMenu);
        showFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onProductSelected(ProductModel product, OperatorModel operator) {
        new PurchaseTask(product, operator, this, new TaskDispatcher(this, 0, product)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // paymentHandler is set when the payment method is chosen, before the PIN is asked.
        if (paymentHandler != null) paymentHandler.sendTransaction(helper, new ActionDispatcher(17, this));
    }
}
