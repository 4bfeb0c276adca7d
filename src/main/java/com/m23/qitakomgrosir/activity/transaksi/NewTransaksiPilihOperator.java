package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import core.AppContainer;
import app.callback2.KolektifTujuanFragment;
import app.callback2.OperatorSearchFragment;
import app.callback2.OperatorSelectListener;
import app.host.TujuanHost;
import host.PinListener;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import app.listeners.MultiCallbackHandler;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Operator-first purchase: search for an operator, then enter the number and pick one of the
 * operator's products; the purchase goes through the payment method picker.
 */
public class NewTransaksiPilihOperator extends BaseActivity implements OperatorSelectListener, TujuanHost, PinListener {

    public KategoriMenuModel menu;
    public ProductModel product;
    public String selectedNumber;
    /** Built when the payment method is chosen (MultiCallbackHandler 22), sent on the PIN. */
    public TransactionRequest purchaseTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        menu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 13));

        OperatorSearchFragment fragment = OperatorSearchFragment.newInstance(menu);
        // The listener is set on the instance and not in the arguments, so onOperatorSelected
        // arrives only through this reference.
        fragment.listener = this;
        replaceFragment(fragment, menu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        // The number and product step lists only the chosen operator's products.
        KolektifTujuanFragment fragment = new KolektifTujuanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        bundle.putParcelable("operator", operator);
        fragment.setArguments(bundle);
        // The operator's name becomes the title of the number and product step.
        showFragment(fragment, operator.getOperatornama());
    }

    @Override
    public final void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        // Kept for the request built once the payment method is chosen.
        selectedNumber = tujuan;
        this.product = product;
        // The number and product are stored before the task runs, because the request built later
        // is sent with them.
        new PurchaseTask(product, operator, this, new MultiCallbackHandler(22, this)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Nothing is sent before a payment method was chosen. Results come back through
        // ActionDispatcher 13.
        if (purchaseTask != null) purchaseTask.sendTransaction(helper, new ActionDispatcher(13, this));
    }
}
