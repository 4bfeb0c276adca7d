/*
 * Runs a product-search payment flow for the category in the "menu" intent extra. onCreate shows
 * an OperatorFragment with this activity as its listener. The activity takes the search,
 * product-pick and payment-action callbacks. onRequestResult passes later results to the stored
 * loader, if one is set. onConfirm starts a PurchaseTask from selectedProduct and
 * selectedOperator, and onCancel steps back.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import app.callbacks.ActionCallback;
import base.BaseActivity;
import core.AppContainer;
import app.callback2.MessageDialogFragment;
import app.callback2.OperatorFragment;
import app.callback2.PaymentActionListener;
import fragments.ProductPickListener;
import app.callback2.ReceiptFragment;
import fragments.SearchHost;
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

public class TransaksiPpobCariProdukActivity extends BaseActivity implements PaymentActionListener, SearchHost, ProductPickListener, PinListener {

    public MessageDialogFragment productAdapter;
    public ReceiptFragment searchView;
    public ReceiptFragment receiptFragment;
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest loader;

    public OperatorModel selectedOperator;
    public String customerNumber;
    public ProductModel selectedProduct;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppob_cari_produk);

        AppUtils.applyActivityStatusBarColor(this);

        kategoriMenu = getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;
        // Like the other PPOB hosts, this one uses the content_2 container.
        container = findViewById(R.id.content_2);
        toolbar = findViewById(R.id.toolbar);

        AppUtils.styleToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 28));

        KategoriMenuModel menu = kategoriMenu;
        OperatorFragment fragment = new OperatorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.X(bundle);
        // Set after the bundle is attached and before the fragment is shown.
        fragment.listener = this;
        replaceFragment(fragment, kategoriMenu.getNama());

        // The returned container is not kept.
        AppContainer.getInstance(this);
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Does nothing while loader is null.
        if (loader != null) loader.sendTransaction(helper, new ActionDispatcher(21, this));
    }

    @Override
    public final void onConfirm() {
        // Product and operator are read at confirm time. If either is unset, null goes to
        // PurchaseTask.
        new PurchaseTask(selectedProduct, selectedOperator, this, new ActionCallback(3, this)).execute();
    }

    @Override
    public final void onCancel() {
        // Cancel on the inquiry result goes back to the previous step.
        onBackPressed();
    }
}
