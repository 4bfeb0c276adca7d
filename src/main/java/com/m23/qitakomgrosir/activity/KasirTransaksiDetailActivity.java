/*
 * Sets up the whole screen in onCreate: the layout binding shows a passed transaction at once, the
 * two extras decide which id is loaded, the toolbar, button and card get their listeners, and only
 * then is the load request sent. A screen with no id at all closes before any request is made.
 */
package com.m23.qitakomgrosir.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import api.ApiRequest;
import app.binding.PosTransactionBinding;
import app.listeners.ActionDispatcher;
import app.listeners.KasirDetailClickListener;
import app.listeners.MultiCallbackHandler;
import core.AppContainer;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * One cashier (POS) transaction: shown from the "transaction" extra at once, and loaded again by
 * its id ("getPOSTransaction"), also from the toolbar's refresh item.
 */
public class KasirTransaksiDetailActivity extends AppCompatActivity {
    /**
     * The mode shared by the card's click listener and the toolbar menu dispatcher.
     */
    public static final int DEFAULT_FLAG = 0;

    public PosTransactionBinding binding;
    public MaterialToolbar toolbar;
    public RequestQueue session;
    public String transactionId;
    /**
     * Set here only from the "transaction" extra; opened with just an id, the screen has nothing
     * bound until the reply arrives.
     */
    public PosTransactionModel transaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PosTransactionBinding) DataBindingUtil.setContentView(this, R.layout.activity_kasir_transaction_detail);
        toolbar = findViewById(R.id.toolbar);
        session = AppContainer.getInstance(this).session;

        // Reading this extra first lets the binding fill before the network reply.
        if (getIntent().hasExtra("transaction")) {
            transaction = getIntent().getParcelableExtra("transaction");
            transactionId = transaction.getId();
            binding.setTransaction(transaction);
        }
        // Checked second, so a "transaction_id" given alongside a "transaction" wins, and the
        // request may load a different transaction from the one shown first.
        if (getIntent().hasExtra("transaction_id")) {
            transactionId = getIntent().getStringExtra("transaction_id");
        }

        toolbar.setTitle(getString(R.string.title_transaction_detail));
        toolbar.inflateMenu(R.menu.menu_kasir_transaction_detail);
        toolbar.setNavigationOnClickListener(new KasirDetailClickListener(this, 2));
        toolbar.setOnMenuItemClickListener(new ActionDispatcher(DEFAULT_FLAG, this));
        binding.button.setOnClickListener(new KasirDetailClickListener(this, 1));
        binding.card.setOnClickListener(new KasirDetailClickListener(this, DEFAULT_FLAG));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);

        // Without an id there is nothing to load; the screen closes.
        if (transactionId == null) {
            finish();
            return;
        }
        // The reply (MultiCallbackHandler 8) binds the loaded transaction, or closes the screen.
        new ApiRequest(13, session, new MultiCallbackHandler(8, this), this, transactionId);
    }
}
