/*
 * Runs a voucher purchase that can go to several destinations at once. onCreate picks the first
 * screen from the category type: type 80 opens the products of the category's first operator, type
 * 81 opens an operator search, and any other type shows nothing. Picking an operator opens its
 * product list; picking a product stores the product and operator and opens a category fragment.
 * Each change in the destination checklist updates the price and count, joins the destinations
 * into one string and starts a PurchaseTask. A buy request marks the payment as collective, steps
 * back one screen, shows a new selection fragment and then sends the transaction.
 */
package com.m23.qitakomgrosir.activity.transaksi;

import purchase.PurchaseTask;

import app.listeners.ActionDispatcher;

import base.BaseActivity;
import app.callbacks.TaskDispatcher;

import app.callback2.MenuHost;
import app.callback2.MenuCategoryFragment;
import app.callback2.OperatorSelectListener;
import app.callback2.OperatorSearchFragment;
import app.callback2.OperatorProdukFragment;
import app.callback2.TransaksiSelectionListener;
import app.callback2.TransaksiSelectionFragment;

import callbacks.OperatorHost;
import host.PinListener;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.TransactionViewModel;

import core.AppContainer;

import loading.LoadingHelper;

import app.transaction.TransactionRequest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class TransaksiVoucherActivity extends BaseActivity implements OperatorHost,
        TransaksiSelectionListener, OperatorSelectListener, PinListener, MenuHost {
    public KategoriMenuModel kategoriMenu;
    /** The same category under the name the purchase callbacks read. */
    public KategoriMenuModel menu;
    public TransactionRequest paymentHandler;

    public TransactionViewModel viewModel;
    public Fragment currentFragment;

    public int flag = 0;
    /**
     * Count of destinations as a decimal string, taken from the latest checklist size. It is null
     * until the first selection change and is passed to the selection fragment built in
     * onBuyRequested.
     */
    public String jumlahTujuan;
    public int pendingCount;

    public ProductModel selectedProduct;
    public OperatorModel selectedOperator;
    public TransaksiSelectionFragment selectionFragment;

    // MENU IMPLEMENTATION
    @Override
    public final void onProductSelected(ProductModel product, OperatorModel operator) {
        // onSelectionChanged builds its PurchaseTask from these two fields, so a product must be
        // chosen before the checklist changes.
        selectedProduct = product;
        selectedOperator = operator;
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new MenuCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        showFragment(fragment, product.getNamaproduk());
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        String nomorTujuan;
        nomorTujuan = operator.getOperatorid();
        KategoriMenuModel menu = kategoriMenu;
        Fragment fragment = new OperatorProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putString("operatorid", nomorTujuan);
        bundle.putParcelable("menu", menu);
        fragment.setArguments(bundle);
        // currentFragment is updated to the product list now in front; the selection and category
        // fragments shown elsewhere do not update it.
        currentFragment = fragment;
        showFragment(fragment, operator.getOperatornama());
    }

    // BUY REQUEST LISTENER
    @Override
    public final void onBuyRequested(LoadingHelper loadingHelper) {
        TransactionRequest paymentHandler = this.paymentHandler;
        if (paymentHandler != null) {
            // The collective flag is set before sending, and the back step pops the current screen
            // before the new selection fragment is pushed. The send at the end goes through the
            // field, which holds the same object as the local checked above.
            paymentHandler.collective = true;
            this.onBackPressed();
            selectionFragment = null;
            selectionFragment = TransaksiSelectionFragment.newInstance(jumlahTujuan, false);
            showFragment(selectionFragment, kategoriMenu.getNama());

            ActionDispatcher readyCallback = new ActionDispatcher(24, this);
            this.paymentHandler.sendTransaction(loadingHelper, readyCallback);
        }
    }

    // LISTEN TO CHECK LIST
    @Override
    public final void onSelectionChanged(ArrayList<KolektifTransaksiModel> nomors) {
        TransaksiSelectionFragment selectionFragment = this.selectionFragment;
        // The price is copied from the selection fragment only when one exists; otherwise the
        // product keeps its current price.
        if (selectionFragment != null)
            selectedProduct.setHarga(selectionFragment.totalHarga);

        jumlahTujuan = String.valueOf(nomors.size());

        StringBuilder builder = new StringBuilder();
        // Destinations are joined with "{&23}" between entries and none after the last. For
        // example, destinations A, B, C give "A{&23}B{&23}C", and a single entry gives just its
        // own value. An empty list gives an empty string and a count of "0".
        for(KolektifTransaksiModel nomor : nomors) {
            if (nomors.indexOf(nomor) == nomors.size()-1)
                builder.append(nomor.getTujuan());
            else
                builder.append(nomor.getTujuan()).append("{&23}");
        }

        // A new PurchaseTask runs on every selection change, carrying code 10 and the joined
        // destination string.
        PurchaseTask checker = new PurchaseTask(selectedProduct, selectedOperator, this,
                new TaskDispatcher(this, 10, builder.toString()));
        checker.execute();
    }

    // VIEWS AND BEHAVIOR
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // R layout -> set layout
        this.setContentView(R.layout.activity_transaksi_voucher);

        // WARNA STATUSBAR
        AppUtils.applyActivityStatusBarColor(this);

        // get menu of this activity
        kategoriMenu = this.getIntent().getParcelableExtra("menu");
        menu = kategoriMenu;

        // frame for each fragment
        this.contentFrame = findViewById(R.id.frmKomponen);

        // TOOLBAR
        this.toolbar = findViewById(R.id.toolbar);
        this.viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
        AppUtils.styleToolbar(this, toolbar);
        this.toolbar.setNavigationOnClickListener(v1 -> onBackPressed());

        // Fragment fist shown
        int menuType = kategoriMenu.getType();
        String operatorId;
        KategoriMenuModel menu;
        Fragment fragment = null;
        // Only types 80 and 81 produce a first fragment; for any other type the frame stays empty
        // and currentFragment stays null.
        switch (menuType) {
            case 80:
                // products of the menu's first operator
                operatorId = kategoriMenu.getOperators().get(0);
                menu = kategoriMenu;
                fragment = new OperatorProdukFragment();
                Bundle bundle = new Bundle();
                bundle.putString("operatorid", operatorId);
                bundle.putParcelable("menu", menu);
                fragment.setArguments(bundle);
                break;
            case 81:
                // operator has to be searched first
                fragment = OperatorSearchFragment.newInstance(kategoriMenu);
                break;
        }
        if (fragment != null) {
            currentFragment = fragment;
            this.showInitialFragment(currentFragment, kategoriMenu.getNama());
        }

        // Here the container is fetched only after the first fragment has been shown.
        AppContainer.from(this);
    }
}
