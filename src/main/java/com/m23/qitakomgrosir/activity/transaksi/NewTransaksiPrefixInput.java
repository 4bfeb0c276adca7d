package com.m23.qitakomgrosir.activity.transaksi;

import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import api.ApiRequest;
import base.BaseActivity;
import callbacks.ResponseListener;
import core.AppContainer;
import app.callback2.OperatorFragment2;
import app.callback2.OperatorsCallback;
import host.PinListener;
import app.listeners.ActivityFinishClickListener;
import loading.LoadingHelper;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;
import app.callback2.KolektifTujuanFragment;
import app.host.TujuanHost;
import callbacks.PaymentMethodListener;
import transactions.TransactionResultListener;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Number-first purchase with a nominal: the operator is found from the prefix of the number typed,
 * then a nominal of that operator is picked for the number and paid with a method from the
 * payment method picker.
 */
public class NewTransaksiPrefixInput extends BaseActivity implements OperatorsCallback, TujuanHost, ResponseListener, PaymentMethodListener, TransactionResultListener, PinListener {

    public KategoriMenuModel menu;
    public ProductModel product;
    public String selectedNumber;
    public TransactionRequest purchaseTask;
    public RequestQueue dataSource;
    /** The number step; the operators of the category are handed to it once loaded. */
    public OperatorFragment2 selectedFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        AppUtils.applyActivityStatusBarColor(this);

        toolbar = findViewById(R.id.toolbar);
        menu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.content);

        AppUtils.styleToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 15));

        // The queue for the operator request is taken from the container's dialogHelper field.
        dataSource = AppContainer.getInstance(this).dialogHelper;

        // hasLoaded stays false, so the number is matched against the operators' prefixes.
        selectedFragment = OperatorFragment2.newInstance(menu.getNama(), menu);
        replaceFragment(selectedFragment, menu.getNama());

        // Sent only after selectedFragment exists, because the reply is handed to it.
        new ApiRequest(menu.getOperators(), this, dataSource, this);
    }

    /** Reply of "getOperators": the operators go to the number step for the prefix match. */
    @Override
    public final void onResponse(JSONObject response) {
        try {
            ArrayList operators = new ListDataResponse(response, this, 10).items;
            // The number step is touched only on the UI thread, whatever thread delivers the
            // reply.
            runOnUiThread(() -> {
                // Before the number step has its view, the list waits there until it resumes.
                if (selectedFragment.tujuanLayout != null) {
                    selectedFragment.setItems(operators);
                } else {
                    selectedFragment.operators = operators;
                }
            });
        } catch (Exception e) {
            // A reply that cannot be parsed is logged and shown as an alert. The number step then
            // gets no operators, so no prefix can match.
            AppUtils.reportErrorLog(this, "NewTransaksiPrefixInput GetOperatorsRequest()", e);
            new app.alert.AlertDialogHelper(this, 2131230849, getString(2131952171), getString(2131951810));
        }
    }

    @Override
    public final Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }

    @Override
    public final void onOperatorsLoaded(String nomor, ArrayList operators) {
        selectedNumber = nomor;
        // The nominal step lists the products of the operator matched first.
        KolektifTujuanFragment fragment = new KolektifTujuanFragment();
        Bundle bundle = new Bundle();
        // The matched number goes with the step, so its nominals are for that number.
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", menu);
        // Only the first matched operator is passed on. With no match the step gets no "operator"
        // argument at all.
        if (operators != null && !operators.isEmpty()) {
            bundle.putParcelable("operator", (OperatorModel) operators.get(0));
        }
        fragment.setArguments(bundle);
        showFragment(fragment, menu.getNama());
    }

    @Override
    public final void onSubmit(String tujuan, ProductModel product, OperatorModel operator) {
        selectedNumber = tujuan;
        this.product = product;
        // This activity receives the chosen method itself, in onPaymentMethodSelected.
        new PurchaseTask(product, operator, this, this).execute();
    }

    @Override
    public final void onPaymentMethodSelected(PaymentMethodModel method) {
        // As the other nominal screens: paid with the chosen method, the result waited for.
        purchaseTask = new TransactionRequest(selectedNumber, product, menu, method, 6, 0, 1, this);
        purchaseTask.confirmEnabled = Boolean.FALSE;
        purchaseTask.showPinDialog();
    }

    @Override
    public final void onRequestResult(LoadingHelper helper) {
        // A PIN entered before a payment method was chosen sends nothing.
        if (purchaseTask != null) purchaseTask.sendTransaction(helper, this);
    }

    @Override
    public final void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator) {
        // The result dialog was shown by the request; a pending transaction (2) keeps the screen.
        if (status != 2) {
            finish();
        }
    }
}
