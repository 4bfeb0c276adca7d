package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import base.BaseActivity;
import core.AppContainer;
import app.callback2.KolektifActivityHost;
import app.callback2.KolektifPilihTujuanFragment;
import app.callback2.OperatorHostFragment;
import app.callback2.TransaksiSelectionFragment;
import app.callback2.TransaksiSelectionListener;
import callbacks.PaymentMethodListener;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
import app.listeners.MultiCallbackHandler;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

/**
 * Collective purchase over a saved number list: the product and the list are chosen first, then
 * the checked numbers of the list are bought in one request (SubmitCallback 23) and the results
 * come in one by one on the result list. For a bill product the results are inquiries, and the
 * checked successful ones are paid together from that list.
 */
public class NewTransaksiKolektif extends BaseActivity implements KolektifActivityHost, TransaksiSelectionListener, PaymentMethodListener, PinListener {

    public KategoriMenuModel kategoriMenu;
    public ProductModel produk;
    public OperatorModel operator;
    /** The id of the chosen number list ("" when none was chosen). */
    public String listId;
    /** How many numbers the running request goes to, as text. */
    public String jumlahTujuan;
    /** The result list of the running collective request. */
    public TransaksiSelectionFragment fragment;
    /** The payment of the checked bills. */
    public TransactionRequest paymentHandler;
    public String payTujuan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        kategoriMenu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 11));

        OperatorHostFragment hostFragment = new OperatorHostFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", kategoriMenu);
        hostFragment.setArguments(bundle);
        // Requires the "menu" extra, since its name is read here.
        replaceFragment(hostFragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);
    }

    /** The product was picked for a number list: the list's numbers are shown to be checked. */
    public final void showProductIdList(String listId, ProductModel product, OperatorModel operator) {
        this.listId = listId;
        this.produk = product;
        this.operator = operator;
        KolektifPilihTujuanFragment pilihTujuan = new KolektifPilihTujuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idlist", listId);
        bundle.putParcelable("menu", kategoriMenu);
        pilihTujuan.setArguments(bundle);
        showFragment(pilihTujuan, product.getNamaproduk());
    }

    /**
     * Opens the result list for the request about to be sent; bill inquiries get the payment
     * controls.
     */
    public final void showResults(boolean bayar) {
        // jumlahTujuan must be set before this. The new list replaces the one onSelectionChanged
        // reads the total from.
        fragment = TransaksiSelectionFragment.newInstance(jumlahTujuan, bayar);
        showFragment(fragment, kategoriMenu.getNama());
    }

    /** The result list of the collective request confirmed on the number list. */
    public final void showResults() {
        // Only a bill product (jenisproduk 3) gets the payment controls; with no product chosen,
        // the list opens without them.
        showResults(produk != null && produk.getJenisproduk() == 3);
    }

    @Override
    public final void onSelectionChanged(ArrayList<KolektifTransaksiModel> items) {
        // The checked bills are paid together: their total as the price, their numbers joined.
        if (fragment != null) {
            // The shared product's price is overwritten with the sum of the checked bills, so from
            // here on produk no longer holds its own price. With no result list open, the price is
            // left unchanged.
            produk.setHarga(fragment.totalHarga);
        }
        // As text, e.g. three checked bills give "3".
        jumlahTujuan = String.valueOf(items.size());
        StringBuilder builder = new StringBuilder();
        for (KolektifTransaksiModel item : items) {
            if (builder.length() > 0) {
                // The separator goes only between numbers: "A", "B", "C" become "A{&23}B{&23}C",
                // one number stays as it is, and an empty selection gives "".
                builder.append("{&23}");
            }
            builder.append(item.getTujuan());
        }
        payTujuan = builder.toString();
        new PurchaseTask(produk, operator, this, this).execute();
    }

    @Override
    public final void onPaymentMethodSelected(PaymentMethodModel method) {
        // Uses payTujuan and produk as last set by onSelectionChanged, so that method must run
        // first for this payment.
        paymentHandler = new TransactionRequest(payTujuan, produk, kategoriMenu, method, 6, 0, 1, this);
        paymentHandler.collective = true;
        paymentHandler.confirmEnabled = Boolean.FALSE;
        paymentHandler.showPinDialog();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // A PIN entered before a payment method was chosen sends nothing.
        if (paymentHandler != null) {
            // The payment results replace the inquiry list; they come through
            // MultiCallbackHandler 21 on the UI thread.
            showResults(false);
            // showResults(false) has to come first, so that fragment already points at the new
            // list when the results arrive.
            paymentHandler.sendTransaction(helper, new MultiCallbackHandler(21, this));
        }
    }
}
