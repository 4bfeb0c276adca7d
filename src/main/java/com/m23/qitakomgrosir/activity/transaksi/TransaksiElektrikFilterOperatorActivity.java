/*
 * Runs an electric-transaction flow that starts from an operator picker for the category passed in
 * the intent's "menu" extra. onCreate shows the picker with this activity as its listener. A
 * chosen operator and target number come back through onOperatorSelected, which shows a request
 * fragment for that pair. submitPurchase then runs a PurchaseTask whose PurchaseCallback carries
 * the target number, and onRequestResult hands later results to the stored transaction request, if
 * one is set.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import callbacks.PurchaseCallback;
import fragments.OperatorChoiceListener;
import app.callback2.OperatorPickerHolder;
import app.callback2.OperatorRequestHolder;
import fragments.PurchaseListener;
import host.PinListener;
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

public class TransaksiElektrikFilterOperatorActivity extends BaseActivity implements OperatorChoiceListener, PurchaseListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    public TransactionRequest loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        // The intent must carry the category under "menu"; without it kategoriMenu is null and the
        // getNama call below throws.
        kategoriMenu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 19));

        KategoriMenuModel menu = kategoriMenu;
        OperatorPickerHolder fragment = new OperatorPickerHolder();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.X(bundle);
        // Registers this activity as the picker's listener.
        fragment.listener = this;
        replaceFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void submitPurchase(String targetNumber, ProductModel product, OperatorModel operator) {
        new PurchaseTask(product, operator, this, new PurchaseCallback(this, targetNumber, product, 8, false)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Ignored while loader is null; otherwise the helper goes to sendTransaction with a new
        // MultiCallbackHandler bound to this activity.
        if (loader != null) loader.sendTransaction(helper, new MultiCallbackHandler(26, this));
    }

    @Override
    public final void onOperatorSelected(String targetNumber, OperatorModel operator) {
        // The fragment is titled with the chosen operator's name, not the category name used for
        // the picker.
        OperatorRequestHolder fragment = OperatorRequestHolder.newInstance(kategoriMenu, operator, targetNumber);
        showFragment(fragment, operator.getOperatornama());
    }
}
