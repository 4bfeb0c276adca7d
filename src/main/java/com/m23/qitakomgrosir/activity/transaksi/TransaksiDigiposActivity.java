package com.m23.qitakomgrosir.activity.transaksi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.callback2.OperatorFragment2;
import app.callback2.OperatorsCallback;
import app.callback2.ProductPickFragment;
import app.listeners.ActionDispatcher;
import app.listeners.ActivityFinishClickListener;
import app.transaction.TransactionRequest;
import base.BaseActivity;
import callbacks.ProductHost;
import core.AppContainer;
import host.PinListener;
import loading.LoadingHelper;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

/**
 * Digipos packages: opens on the package list when the intent already carries "nomor" and
 * "products" (from the operator product screens), otherwise on the number step first.
 */
public class TransaksiDigiposActivity extends BaseActivity implements OperatorsCallback, ProductHost, PinListener {

    public KategoriMenuModel kategoriMenu;
    public TransactionRequest paymentHandler;
    public String nomor;

    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList operators) {
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new ProductPickFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        // Kept for the purchase of the package picked on the next step.
        this.nomor = nomor;
        // Without "produks" the package list requests the packages for this number itself.
        showFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transaksi);
        AppUtils.applyActivityStatusBarColor(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        contentFrame = findViewById(R.id.frmKomponen);
        toolbar = findViewById(R.id.toolbar);
        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 17));
        AppContainer.from(this);

        Intent intent = getIntent();
        // Both extras are needed; if either is missing, the screen opens on the number step
        // instead.
        if (intent.hasExtra("nomor") && intent.hasExtra("products")) {
            this.nomor = intent.getExtras().getString("nomor");
            ArrayList products = intent.getExtras().getParcelableArrayList("products");
            Fragment fragment = new ProductPickFragment();
            Bundle bundle = new Bundle();
            // The list arrives under "products" and is handed on under "produks", the key the
            // package list reads.
            bundle.putParcelableArrayList("produks", products);
            bundle.putString("nomor", this.nomor);
            bundle.putParcelable("menu", kategoriMenu);
            fragment.setArguments(bundle);
            // The title is the number the packages are for.
            showInitialFragment(fragment, this.nomor);
        } else {
            OperatorFragment2 fragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
            // Loaded already, so the number is passed on without an operator prefix check.
            fragment.hasLoaded = true;
            showInitialFragment(fragment, kategoriMenu.getNama());
        }
    }

    @Override
    public final void onBuyRequested(LoadingHelper loadingHelper) {
        // Read once into a local, so the check and the send use the same request.
        TransactionRequest paymentHandler = this.paymentHandler;
        // A buy request before paymentHandler is set sends nothing.
        if (paymentHandler != null) {
            // Results come back through ActionDispatcher 16, which closes the screen unless the
            // transaction is still pending.
            paymentHandler.sendTransaction(loadingHelper, new ActionDispatcher(16, this));
        }
    }
}
