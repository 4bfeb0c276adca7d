/*
 * Hosts a purchase screen for one menu category. onCreate reads the category from the launching
 * intent. If the intent carries both a number and a product list, it opens the product fragment
 * directly; otherwise it opens an operator fragment. When operators load, onOperatorsLoaded puts a
 * new product fragment in front for the returned number and stores that number in nomor. Buy
 * requests reach paymentHandler only after something has assigned it, and use an ActionCallback
 * bound to this activity.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import loading.LoadingHelper;

import fragments.BuyRequestListener;
import app.callback2.OperatorFragment2;
import app.callback2.OperatorsCallback;
import app.callback2.RitaListener;
import app.callback2.RitaProdukFragment;

import app.callbacks.ActionCallback;
import base.BaseActivity;

import app.transaction.TransactionRequest;

import host.PinListener;

import core.AppContainer;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class TransaksiRitaActivity extends BaseActivity
        implements OperatorsCallback, BuyRequestListener, PinListener, RitaListener {
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest paymentHandler;

    public String nomor;

    // OperatorsCallback
    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList produks) {
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new RitaProdukFragment();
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
        // Both extras must be present to skip operator selection; with only one of them, the
        // operator fragment is shown instead. On this path the toolbar title is the number itself,
        // not the category name.
        if (intent.hasExtra("nomor") && intent.hasExtra("products")) {
            this.nomor = intent.getExtras().getString("nomor");
            ArrayList<ProductModel> products = intent.getExtras().getParcelableArrayList("products");

            KategoriMenuModel menu = kategoriMenu;
            String nomor = this.nomor;
            Fragment fragment = new RitaProdukFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("produks", products);
            bundle.putString("nomor", nomor);
            bundle.putParcelable("menu", menu);
            fragment.setArguments(bundle);
            showInitialFragment(fragment, this.nomor);
        }
        else {
            OperatorFragment2 fragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
            // The flag is set before the fragment is handed to showInitialFragment.
            fragment.hasLoaded = true;
            showInitialFragment(fragment, kategoriMenu.getNama());
        }
    }

    @Override
    public final void onBuyRequested(LoadingHelper loadingHelper) {
        TransactionRequest paymentHandler = this.paymentHandler;
        // While paymentHandler is null, a buy request does nothing, and the loading helper it was
        // given is left untouched.
        if (paymentHandler != null) {
            ActionCallback readyCallback = new ActionCallback(5, this);
            paymentHandler.sendTransaction(loadingHelper, readyCallback);
        }
    }
}
