/*
 * Hosts a nominal-selection step for the category in the "menu" intent extra. onCreate shows a
 * KolektifTujuanFragment built with that category. A chosen target number, product and operator
 * arrive in onNominalSelected, which starts a PurchaseTask with a PurchaseCallback carrying the
 * target number. onRequestResult passes later results to the stored transaction request, if one is
 * set.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import androidx.fragment.app.t_2;

import base.BaseActivity;
import callbacks.PurchaseCallback;
import app.callback2.KolektifTujuanFragment;
import host.NominalPurchaseListener;
import host.PinListener;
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

public class TransaksiElektrikNominalActivity extends BaseActivity implements NominalPurchaseListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    public TransactionRequest loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opsel);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        // A missing "menu" extra leaves kategoriMenu null, and the getNama call below then throws.
        kategoriMenu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 22));

        KategoriMenuModel menu = kategoriMenu;
        // Held through its t_2 type, which is the type X is called on to hand over the bundle.
        t_2 fragment = new KolektifTujuanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.X(bundle);
        replaceFragment(fragment, kategoriMenu.getNama());
    }

    @Override
    public final void onNominalSelected(String targetNumber, ProductModel product, OperatorModel operator) {
        new PurchaseTask(product, operator, this, new PurchaseCallback(this, targetNumber, product, 10, false)).execute();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // Ignored while loader is null.
        if (loader != null) loader.sendTransaction(helper, new MultiCallbackHandler(29, this));
    }
}
