/*
 * Hosts a simple product purchase screen for one menu category. onCreate reads the category from
 * the intent and opens either a product fragment, when the intent carries both a number and a
 * product list, or an operator fragment. onOperatorsLoaded then puts a product fragment for the
 * chosen number in front and remembers the number. Buy requests reach paymentHandler only once it
 * has been set, with an ActionCallback bound to this activity.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import app.callbacks.ActionCallback;
import base.BaseActivity;

import app.callback2.OperatorsCallback;
import app.host.SimpleProdukHost;
import app.callback2.OperatorFragment2;
import app.callback2.SimpleProdukFragment;

import interfaces.BuyRequestCallback;
import host.PinListener;

import core.AppContainer;

import loading.LoadingHelper;

import app.transaction.TransactionRequest;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class TransaksiSimpleActivity extends BaseActivity implements OperatorsCallback,
        BuyRequestCallback, PinListener, SimpleProdukHost {
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest paymentHandler;

    public String nomor;

    // OperatorsCallback
    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList produks) {
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new SimpleProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        this.nomor = nomor;
        showFragment(fragment, kategoriMenu.getNama());
    }

    // BaseActivity
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transaksi);

        // WARNA STATUSBAR
        AppUtils.applyActivityStatusBarColor(this);

        // get menu of this activity
        kategoriMenu = getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;

        // frame for each fragment
        contentFrame = findViewById(R.id.frmKomponen);

        // TOOLBAR
        toolbar = findViewById(R.id.toolbar);
        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        AppContainer.from(this);

        Intent intent = getIntent();
        // The direct product path needs both extras; otherwise the flow starts at operator
        // selection with the category name as title.
        if (intent.hasExtra("nomor") && intent.hasExtra("products")) {
            this.nomor = intent.getExtras().getString("nomor");
            ArrayList<ProductModel> products = intent.getExtras().getParcelableArrayList("products");

            KategoriMenuModel menu = kategoriMenu;
            String nomor = this.nomor;
            Fragment fragment = new SimpleProdukFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("produks", products);
            bundle.putString("nomor", nomor);
            bundle.putParcelable("menu", menu);
            fragment.setArguments(bundle);
            // The title comes from the same string resource the Sidompul screen uses, not from the
            // category or the number.
            showInitialFragment(fragment, getString(R.string.dialog_lanjut_sidompul));
        }
        else {
            OperatorFragment2 fragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
            // Set before the fragment is attached through showInitialFragment.
            fragment.hasLoaded = true;
            showInitialFragment(fragment, kategoriMenu.getNama());
        }
    }

    @Override
    public final void onBuyRequested(LoadingHelper loadingHelper) {
        TransactionRequest paymentHandler = this.paymentHandler;
        // A null paymentHandler turns the buy request into a no-op, and the loading helper stays
        // as it was.
        if (paymentHandler != null) {
            ActionCallback readyCallback = new ActionCallback(6, this);
            paymentHandler.sendTransaction(loadingHelper, readyCallback);
        }
    }
}
