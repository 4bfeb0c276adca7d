/*
 * Shows one transaction's details through a data-bound layout, with two image views and two
 * buttons whose clicks go to TransaksiDetailClickListener. The transaction arrives either as a
 * full HistoryTransaksiModel in the "transaksi" extra, which is bound at once, or as just an id in
 * "idtrx". In both cases loadDetail sends an encrypted "getTransaksiDetail" request keyed by that
 * id, and ActionDispatcher handles the reply. Without either extra the activity calls finish().
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;

import app.binding.HistoryBaseBinding;
import app.listeners.ActionDispatcher;
import app.listeners.MultiCallbackHandler;
import app.listeners.TransaksiDetailClickListener;

import base.BaseActivity;


import core.AppContainer;

import api.BaseRequest;
import api.LoginRequestState;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

public class TransaksiDetailActivity extends BaseActivity {

    public static final int DEFAULT_DETAIL_TYPE = 0;

    public MaterialToolbar toolbar;
    public ImageView imageViewFirst, imageViewSecond;
    public MaterialButton buttonFirst, buttonSecond;
    public HistoryTransaksiModel transaction;
    public HistoryBaseBinding binding;
    public RequestQueue session;
    public String transactionId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (HistoryBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_transaksi_detail);
        View view = binding.g;
        // transaction has not been read from the intent yet, so this first binding receives null;
        // the model is bound again once it is loaded.
        binding.setTransaksi(transaction);

        buttonFirst = view.findViewById(R.id.btnFirst);
        buttonSecond = view.findViewById(R.id.btnSecond);
        imageViewFirst = view.findViewById(R.id.detailImageFirst);
        imageViewSecond = view.findViewById(R.id.detailImageSecond);
        toolbar = view.findViewById(R.id.toolbar);
        LinearLayout linearLayout = view.findViewById(R.id.buttonLayout);
        toolbar.setTitle("Detail Transaksi");
        session = AppContainer.getInstance(this).session;

        AppUtils.applyEdgeToEdgeToolbar(this, toolbar);

        // "transaksi" is checked first, so when both extras are present the id comes from the
        // parcelled model and "idtrx" is ignored.
        if(getIntent().getExtras().containsKey("transaksi")) {
            transaction = getIntent().getExtras().getParcelable("transaksi");
            transactionId = transaction.getId();
            // Binding the parcelled model before loadDetail lets the screen show its fields while
            // the detail request is in flight.
            binding.setTransaksi(transaction);
            binding.u();

            loadDetail();
        }
        else if(getIntent().getExtras().containsKey("idtrx")) {
            transactionId = getIntent().getExtras().getString("idtrx");
            loadDetail();
        }
        else
            finish();

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, buttonFirst);

        // Toolbar menu items go to MultiCallbackHandler with code 19. Navigation and the four
        // views use TransaksiDetailClickListener with codes 0 to 4.
        toolbar.setOnMenuItemClickListener(new MultiCallbackHandler(19, this));
        imageViewFirst.setOnClickListener(new TransaksiDetailClickListener(this, 0));
        imageViewSecond.setOnClickListener(new TransaksiDetailClickListener(this, 1));
        buttonFirst.setOnClickListener(new TransaksiDetailClickListener(this, 2));
        buttonSecond.setOnClickListener(new TransaksiDetailClickListener(this, 3));
        toolbar.setNavigationOnClickListener(new TransaksiDetailClickListener(this, 4));
    }

    public final void loadDetail() {
        ActionDispatcher callback = new ActionDispatcher(9, TransaksiDetailActivity.this);
        BaseRequest request = new LoginRequestState(TransaksiDetailActivity.this);
        // The request body is a single-entry map of "idtransaksi" to transactionId, which both
        // branches in onCreate set before calling this.
        HashMap<String, String> statusData = EditTextHelper.mapOf("idtransaksi", transactionId);
        request.encrypt = Boolean.TRUE;
        request.sendCommand("getTransaksiDetail", statusData, session, callback);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
