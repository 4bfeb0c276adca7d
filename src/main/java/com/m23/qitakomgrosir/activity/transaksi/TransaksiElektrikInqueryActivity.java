/*
 * Runs an inquiry-then-pay flow for the category in the "menu" intent extra. A DetailFragment
 * collects the customer number, which arrives in onNumberEntered. If PurchaseTask.canPurchase
 * allows it, that method builds a TransactionRequest for the category's product and sends it with
 * a TaskDispatcher. onOperatorSelected then starts the purchase for the chosen product and
 * operator. onRequestResult resends through whichever loader was built last.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import app.callbacks.TaskDispatcher;
import app.callback2.DetailFragment;
import fragments.NumberEntryListener;
import app.callback2.OperatorSelectListener2;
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

public class TransaksiElektrikInqueryActivity extends BaseActivity implements NumberEntryListener, OperatorSelectListener2, PinListener {

    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest loader;

    public ProductModel selectedProduct;
    public String customerNumber;

    /**
     * Zero, passed for both int arguments after the type code in the TransactionRequest built in
     * onNumberEntered.
     */
    public static final int INITIAL_STATE = 0;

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

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 21));
        DetailFragment fragment = DetailFragment.newInstance(kategoriMenu.getNama(), kategoriMenu.getImgurl(), kategoriMenu);
        // Registers this activity as the fragment's paymentListener.
        fragment.paymentListener = this;
        replaceFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onNumberEntered(String targetNumber) {
        // Stored before the canPurchase check, so the number is kept even when the check fails and
        // no request is built.
        customerNumber = targetNumber;
        if (PurchaseTask.canPurchase(this, null)) {
            // Each accepted number replaces any earlier loader, so onRequestResult always resends
            // the newest request. The product comes from the category, not from a user choice.
            loader = new TransactionRequest(targetNumber, kategoriMenu.getProduk(), kategoriMenu, null, 5, INITIAL_STATE, INITIAL_STATE, this);
            // The first send uses a fresh LoadingHelper(1) and a TaskDispatcher that carries the
            // number. Later sends reuse the helper passed to onRequestResult.
            loader.sendTransaction(new LoadingHelper(1), new TaskDispatcher(this, 1, targetNumber));
        }
    }

    @Override
    public final void onOperatorSelected(ProductModel product, OperatorModel operator) {
        // Stored on the activity before the purchase task runs. The operator is not stored.
        selectedProduct = product;
        new PurchaseTask(product, operator, this, new ActionDispatcher(18, this)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        if (loader != null) loader.sendTransaction(helper, new MultiCallbackHandler(28, this));
    }
}
