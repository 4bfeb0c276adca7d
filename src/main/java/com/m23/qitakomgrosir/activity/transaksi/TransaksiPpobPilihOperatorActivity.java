/*
 * Runs an operator-first bill-payment flow with an inquiry step, for the category in the "menu"
 * intent extra. An OperatorSearchFragment picks the operator, and onOperatorSelected shows an
 * OperatorRequestHolder for it with searchMode off. submitPurchase does not pay directly. After
 * canPurchase passes, it stores the number, product and operator and sends an inquiry
 * TransactionRequest. onConfirm later pays with the stored pair, so submitPurchase must run first.
 * For example, operator A, number N and product P give loader (N, P, menu, null, 5, 0, 0) and then
 * PurchaseTask(P, A).
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import app.callbacks.ActionCallback;
import base.BaseActivity;
import app.callbacks.TaskDispatcher;
import core.AppContainer;
import app.callback2.MessageDialogFragment;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSearchFragment;
import app.callback2.OperatorSelectListener;
import app.callback2.PaymentActionListener;
import fragments.PurchaseListener;
import app.callback2.ReceiptFragment;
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

public class TransaksiPpobPilihOperatorActivity extends BaseActivity implements OperatorSelectListener, PurchaseListener, PaymentActionListener, PinListener {

    public MessageDialogFragment productAdapter;
    public ReceiptFragment searchView;
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest loader;

    public ProductModel selectedProduct;
    public OperatorModel selectedOperator;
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
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 29));

        KategoriMenuModel menu = kategoriMenu;
        OperatorSearchFragment fragment = OperatorSearchFragment.newInstance(menu);
        // Registers this activity so operator picks reach onOperatorSelected.
        fragment.listener = this;
        this.replaceFragment(fragment, kategoriMenu.getNama());

        // The returned container is not kept.
        AppContainer.getInstance(this);
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        OperatorRequestHolder requestHolder = OperatorRequestHolder.newInstanceForOperator(operator, kategoriMenu);
        // Cleared after the factory builds the fragment and before it is shown, so the fragment
        // opens with search mode off.
        requestHolder.searchMode = false;
        showFragment(requestHolder, operator.getOperatornama());
    }

    @Override
    public final void submitPurchase(String targetNumber, ProductModel product, OperatorModel operator) {
        // The product itself is passed to canPurchase, whereas the number-entry flows pass null. A
        // refusal leaves every stored field and the old loader unchanged.
        if (PurchaseTask.canPurchase(this, product)) {
            selectedProduct = product;

            selectedOperator = operator;
            customerNumber = targetNumber;

            // Built from the chosen product object rather than the category's product, with the
            // same type code 5 and zero int arguments as the other inquiry flows.
            loader = new TransactionRequest(targetNumber, product, kategoriMenu, null, 5, 0, 0, this);
            loader.sendTransaction(new LoadingHelper(1), new TaskDispatcher(this, 6, targetNumber));
        }
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Ignored while loader is null. Results come back through an ActionCallback.
        if (loader != null) loader.sendTransaction(helper, new ActionCallback(4, this));
    }

    @Override
    public final void onConfirm() {
        // Pays with the pair stored by the last accepted submitPurchase. If none was accepted,
        // both are null.
        new PurchaseTask(selectedProduct, selectedOperator, this, new ActionDispatcher(22, this)).execute();
    }

    @Override
    public final void onCancel() {
        // Cancel on the inquiry result goes back to the previous step.
        onBackPressed();
    }
}
