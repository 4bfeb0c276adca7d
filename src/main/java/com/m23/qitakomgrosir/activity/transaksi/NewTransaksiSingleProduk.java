package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import core.AppContainer;
import app.callback2.ActivityHolder;
import app.callback2.MessageDialogFragment;
import app.callback2.PaymentActionListener;
import app.callback2.ProductNumberListener;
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

import java.util.List;

/**
 * One product of the category bought for a number: a number entered on the input step buys it
 * through the payment method picker; a bill product (jenisproduk 3) is inquired first, and its
 * bill is paid after onConfirm.
 */
public class NewTransaksiSingleProduk extends BaseActivity implements ProductNumberListener, PaymentActionListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    /** The same category, under the name the purchase and result handlers read. */
    public KategoriMenuModel menu;
    public OperatorModel operator;
    /** The number typed on the input step. */
    public String nomor;
    /** The number and product of the purchase being paid (read by the result handlers). */
    public String selectedNumber;
    public ProductModel product;
    /** The inquired bill, set when its inquiry succeeded. */
    public ProductModel selectedProduct;
    public OperatorModel selectedOperator;
    public MessageDialogFragment confirmFragment;
    /** The inquiry of a bill, or the direct purchase (PurchaseCallback 7). */
    public TransactionRequest request;
    /** The payment of an inquired bill (MultiCallbackHandler 24). */
    public TransactionRequest purchaseTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        // Both fields refer to the same category object.
        menu = kategoriMenu;
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 16));

        // The category's first operator is the operator of its product.
        List<String> operators = kategoriMenu.getOperators();
        // With a null or empty operator list, operator stays null.
        if (operators != null && !operators.isEmpty()) {
            operator = new OperatorModel(operators.get(0));
        }

        ActivityHolder fragment = new ActivityHolder();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", kategoriMenu);
        fragment.setArguments(bundle);
        replaceFragment(fragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onConfirm() {
        // The inquired bill is paid for the number it was inquired with.
        product = selectedProduct;
        selectedNumber = nomor;
        // selectedProduct is set only by a successful inquiry, so onConfirm relies on one having
        // happened.
        new PurchaseTask(selectedProduct, selectedOperator, this, new MultiCallbackHandler(24, this)).execute();
    }

    @Override
    public final void onCancel() {
        // Cancel on the bill goes back to the number step.
        onBackPressed();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // After a bill inquiry, the PIN is for its payment; otherwise for the direct purchase.
        TransactionRequest sent = (request == null || request.jenisTransaksi == 5) && purchaseTask != null ? purchaseTask : request;
        if (sent == null) {
            return;
        }
        // Synced with the request actually sent, so the result handlers read the matching number
        // and product.
        product = sent.product;
        selectedNumber = sent.tujuan;
        sent.sendTransaction(helper, new ActionDispatcher(15, this));
    }
}
