/*
 * Runs an operator-lookup then product-choice purchase flow for the category in the "menu" intent
 * extra. onCreate shows an OperatorFragment2 with hasLoaded set. Once operators are found for a
 * phone number, onOperatorsLoaded shows an OmniProdukFragment for that number and records the
 * number and the fragment. onConfirm starts the purchase from selectedProduct and
 * selectedOperator. onRequestResult and onConfirm report through OmniTransaksiCallback, and
 * onCancel steps back.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import androidx.fragment.app.t_2;

import base.BaseActivity;
import app.callbacks.OmniTransaksiCallback;
import core.AppContainer;
import app.callback2.OmniProdukFragment;
import app.callback2.OperatorFragment2;
import app.callback2.OperatorsCallback;
import app.callback2.PaymentActionListener;
import callbacks.OmniHost;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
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

public class TransaksiOmniActivity extends BaseActivity implements OperatorsCallback, PaymentActionListener, OmniHost, PinListener {

    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;

    public TransactionRequest loader;
    public RequestQueue dataSource;
    /**
     * The product fragment most recently shown by onOperatorsLoaded.
     */
    public t_2 currentFragment;
    /**
     * Read by onConfirm and passed to PurchaseTask as is. It must already hold the chosen operator
     * when confirm is pressed.
     */
    public OperatorModel selectedOperator;
    public ProductModel selectedProduct;
    /**
     * The number the current product fragment was built for.
     */
    public String phoneNumber;
    public String productCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_omni);

        AppUtils.applyActivityStatusBarColor(this);

        kategoriMenu = getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;
        container = findViewById(R.id.content_2);
        toolbar = findViewById(R.id.toolbar);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 25));
        dataSource = AppContainer.getInstance(this).dialogHelper;
        OperatorFragment2 fragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
        // Set before the fragment is shown.
        fragment.hasLoaded = Boolean.TRUE;
        replaceFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onOperatorsLoaded(String phone, ArrayList ops) {
        KategoriMenuModel menu = kategoriMenu;
        t_2 fragment = new OmniProdukFragment();
        Bundle args = new Bundle();
        // The fragment receives the number under "nomor" and the category under "menu".
        args.putString("nomor", phone);
        args.putParcelable("menu", menu);
        fragment.X(args);
        // Recorded before showFragment, so the fields already point at this fragment and number
        // while it is shown.
        currentFragment = fragment;
        phoneNumber = phone;
        showFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onConfirm() {
        // Both selections are read at the moment of confirmation. If either is still null, null is
        // passed to PurchaseTask.
        new PurchaseTask(selectedProduct, selectedOperator, this, new OmniTransaksiCallback(this)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Ignored while loader is null. Uses the same callback type as onConfirm.
        if (loader != null) loader.sendTransaction(helper, new OmniTransaksiCallback(this));
    }

    @Override
    public final void onCancel() {
        // Cancel on the inquiry result goes back to the previous step.
        onBackPressed();
    }
}
