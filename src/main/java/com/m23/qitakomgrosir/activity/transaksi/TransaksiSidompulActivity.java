/*
 * Hosts a Sidompul purchase screen for one menu category. onCreate reads the category from the
 * intent and fetches the shared container. It then shows either a product fragment for a number
 * and product list passed in the intent, or an operator fragment. onOperatorsLoaded replaces that
 * with a product fragment for the returned number and stores the number. Buy requests go to
 * paymentHandler with an ActionDispatcher bound to this activity. buySidompulProduk starts a
 * separate PurchaseTask for one chosen product, using a newly built operator.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import purchase.PurchaseTask;

import app.listeners.ActionDispatcher;

import base.BaseActivity;
import app.callbacks.TaskDispatcher;

import app.callback2.OperatorsCallback;
import app.callbacks.SidompulListener;
import app.callback2.OperatorFragment2;
import app.callback2.SidompulProdukFragment;

import interfaces.BuyRequestHandler;
import host.PinListener;

import core.AppContainer;

import loading.LoadingHelper;

import app.transaction.TransactionRequest;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class TransaksiSidompulActivity extends BaseActivity implements OperatorsCallback,
        BuyRequestHandler, PinListener, SidompulListener {
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    /**
     * Declared as a Volley RequestQueue and filled in onCreate from the container's
     * alertDialogHelper, so it is null until onCreate has run.
     */
    public RequestQueue operatorHandler;

    public String nomor;
    public TransactionRequest paymentHandler;
    /**
     * Not read anywhere in this class.
     */
    public static final int STATE_IDLE = 0;

    // OPERATOR CALLBACK
    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList produks) {
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new SidompulProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        this.nomor = nomor;
        showFragment(fragment, kategoriMenu.getNama());
    }

    // BASE ACTIVITY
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

        AppContainer container = AppContainer.from(this);
        // Requires the container returned by AppContainer.from(this) just above, so this line
        // cannot move earlier in onCreate.
        operatorHandler = container.alertDialogHelper;


        Intent intent = getIntent();
        // Both "nomor" and "products" must be in the intent; if either is missing, the user starts
        // from operator selection.
        if (intent.hasExtra("nomor") && intent.hasExtra("products")) {
            this.nomor = intent.getExtras().getString("nomor");
            ArrayList<ProductModel> products = intent.getExtras().getParcelableArrayList("products");

            KategoriMenuModel menu = kategoriMenu;
            String nomor = this.nomor;
            Fragment fragment = new SidompulProdukFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("produks", products);
            bundle.putString("nomor", nomor);
            bundle.putParcelable("menu", menu);
            fragment.setArguments(bundle);
            // This path takes its title from a string resource, while the operator path uses the
            // category name.
            showInitialFragment(fragment, getString(R.string.dialog_lanjut_sidompul));
        }
        else {
            OperatorFragment2 fragment = OperatorFragment2.newInstance(kategoriMenu.getNama(), kategoriMenu);
            fragment.hasLoaded = true;
            showInitialFragment(fragment, kategoriMenu.getNama());
        }
    }

    @Override
    public final void onBuyRequested(LoadingHelper loadingHelper) {
        TransactionRequest paymentHandler = this.paymentHandler;
        // With no paymentHandler set, the request is dropped without touching the loading helper.
        if (paymentHandler != null) {
            ActionDispatcher readyCallback = new ActionDispatcher(23, this);
            paymentHandler.sendTransaction(loadingHelper, readyCallback);
        }
    }

    // BUY HANDLER
    public final void buySidompulProduk(SidompulProdukModel nomorDetail) {
        // Each call creates and executes a new PurchaseTask. Its operator comes from
        // OperatorModel.newDigiposOperator rather than from an operator the user picked. The
        // TaskDispatcher carries this activity, the fixed code 8 and the same product model.
        PurchaseTask checker = new PurchaseTask(nomorDetail, OperatorModel.newDigiposOperator(this), this,
                new TaskDispatcher(this, 8, nomorDetail));
        checker.execute();
    }
}
