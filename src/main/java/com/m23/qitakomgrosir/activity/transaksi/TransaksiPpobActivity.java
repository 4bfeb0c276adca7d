/*
 * Runs a bill-payment flow with an inquiry step before payment, for the category in the "menu"
 * intent extra. A DetailFragment collects the customer number. onNumberEntered checks
 * PurchaseTask.canPurchase, stores the number and sends an inquiry TransactionRequest with a
 * TaskDispatcher. onRequestResult resends through that loader. onConfirm pays using
 * selectedProduct and selectedOperator, and onCancel steps back.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import app.callbacks.ActionCallback;
import base.BaseActivity;
import app.callbacks.TaskDispatcher;
import core.AppContainer;
import app.callback2.DetailFragment;
import fragments.NumberEntryListener;
import app.callback2.PaymentActionListener;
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

public class TransaksiPpobActivity extends BaseActivity implements NumberEntryListener, PinListener, PaymentActionListener {

    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest loader;

    public OperatorModel selectedOperator;
    public ProductModel selectedProduct;
    public String customerNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppob);

        AppUtils.applyActivityStatusBarColor(this);

        kategoriMenu = getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;
        container = findViewById(R.id.content_2);
        toolbar = findViewById(R.id.toolbar);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 27));
        // This local shadows the menu field, but both hold the same category.
        KategoriMenuModel menu = kategoriMenu;
        DetailFragment fragment = DetailFragment.newInstance(menu.getNama(), menu.getImgurl(), menu);
        replaceFragment(fragment, kategoriMenu.getNama());

        // The returned container is not kept.
        AppContainer.getInstance(this);
    }

    @Override
    public final void onNumberEntered(String targetNumber) {
        if (PurchaseTask.canPurchase(this, null)) {
            // Stored only after canPurchase passes. The inquiry activity stores the number before
            // the check.
            customerNumber = targetNumber;
            // The category's product goes in as its String.valueOf form, while the inquiry
            // activity passes getProduk() directly. A new request replaces any earlier loader.
            loader = new TransactionRequest(targetNumber, String.valueOf(kategoriMenu.getProduk()), kategoriMenu, null, 5, 0, 0, this);
            loader.sendTransaction(new LoadingHelper(1), new TaskDispatcher(this, 4, targetNumber));
        }
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Resends through the loader built in onNumberEntered.
        loader.sendTransaction(helper, new ActionDispatcher(20, this));
    }

    @Override
    public final void onConfirm() {
        // Uses whatever product and operator are stored at confirm time. Null values are passed to
        // PurchaseTask unchanged.
        new PurchaseTask(selectedProduct, selectedOperator, this, new ActionCallback(2, this)).execute();
    }

    @Override
    public final void onCancel() {
        // Cancel on the inquiry result goes back to the previous step.
        onBackPressed();
    }
}
