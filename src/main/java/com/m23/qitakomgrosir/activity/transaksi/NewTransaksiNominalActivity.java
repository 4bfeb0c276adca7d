package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import core.AppContainer;
import app.callback2.KolektifTujuanFragment;
import app.host.TujuanHost;
import host.PinListener;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;
import transactions.TransactionResultListener;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Nominal purchase: the number and a nominal of the category's operators are picked on one step,
 * then paid with a method from the payment method picker.
 */
public class NewTransaksiNominalActivity extends BaseActivity implements TujuanHost, PinListener, TransactionResultListener {

    public KategoriMenuModel menu;
    public ProductModel product;
    public String selectedNumber;
    /** Built when the payment method is chosen (ActionDispatcher 12), sent on the PIN. */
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
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 12));

        KolektifTujuanFragment fragment = new KolektifTujuanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        // The "menu" extra is required. It goes both to the first step and into the title.
        replaceFragment(fragment, menu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        selectedNumber = tujuan;
        this.product = product;
        // The number and product are kept first, because the request built once a method is chosen
        // is sent with them.
        new PurchaseTask(product, operator, this, new ActionDispatcher(12, this)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // A PIN entered before a payment method was chosen sends nothing.
        if (purchaseTask != null) purchaseTask.sendTransaction(helper, this);
    }

    @Override
    public final void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        // The result dialog was shown by the request; a pending transaction (2) keeps the screen.
        if (status != 2) {
            // Any final status closes the screen after its result dialog.
            finish();
        }
    }
}
