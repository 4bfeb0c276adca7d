package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import api.ApiRequest;
import base.BaseActivity;
import callbacks.ResponseListener;
import core.AppContainer;
import app.callback2.OperatorFragment2;
import app.callback2.OperatorsCallback;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;
import callbacks.OperatorHost;
import app.callback2.OperatorListFragment;
import app.listeners.ActionDispatcher;
import app.listeners.MultiCallbackHandler;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Number-first purchase: the operator is found from the prefix of the number typed, its products
 * are listed, and the picked one is paid with a method from the payment method picker.
 */
public class NewTransaksiPrefixFilter extends BaseActivity implements OperatorsCallback, OperatorHost, ResponseListener, PinListener {

    public KategoriMenuModel menu;
    public ProductModel product;
    public String selectedNumber;
    public TransactionRequest purchaseTask;
    public RequestQueue dataSource;
    /** The number step; the operators of the category are handed to it once loaded. */
    public OperatorFragment2 selectedFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        menu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 14));

        // The queue for the operator request is taken from the container's dialogHelper field.
        dataSource = AppContainer.getInstance(this).dialogHelper;

        // hasLoaded stays false, so the number is matched against the operators' prefixes.
        selectedFragment = OperatorFragment2.newInstance(menu.getNama(), menu);
        replaceFragment(selectedFragment, menu.getNama());

        // Sent only after selectedFragment exists, because the reply is handed to it.
        new ApiRequest(menu.getOperators(), this, dataSource, this);
    }

    /** Reply of "getOperators": the operators go to the number step for the prefix match. */
    @Override
    public final void onResponse(JSONObject response) {
        try {
            ArrayList operators = new ListDataResponse(response, this, 10).items;
            // The number step is touched only on the UI thread, whatever thread delivers the
            // reply.
            runOnUiThread(() -> {
                // Before the number step has its view, the list waits there until it resumes.
                if (selectedFragment.tujuanLayout != null) {
                    selectedFragment.setItems(operators);
                } else {
                    selectedFragment.operators = operators;
                }
            });
        } catch (Exception e) {
            // A reply that cannot be parsed is logged and shown as an alert. The number step then
            // gets no operators, so no prefix can match.
            AppUtils.reportErrorLog(this, "NewTransaksiPrefixFilter GetOperatorsRequest()", e);
            new app.alert.AlertDialogHelper(this, 2131230849, getString(2131952171), getString(2131951810));
        }
    }

    @Override
    public final Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }

    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList operators) {
        // Kept for the purchase of the product picked on the next step.
        selectedNumber = nomor;
        OperatorListFragment fragment = OperatorListFragment.newInstance(operators, nomor, menu);
        showFragment(fragment, menu.getNama());
    }

    @Override
    public final void onProductSelected(ProductModel product, OperatorModel operator) {
        // The request is built once the payment method is chosen (MultiCallbackHandler 23).
        this.product = product;
        // The product is stored before the task runs, because the request built later is sent with
        // it.
        new PurchaseTask(product, operator, this, new MultiCallbackHandler(23, this)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Nothing is sent before purchaseTask is set. Results come back through ActionDispatcher
        // 14.
        if (purchaseTask != null) purchaseTask.sendTransaction(helper, new ActionDispatcher(14, this));
    }
}
