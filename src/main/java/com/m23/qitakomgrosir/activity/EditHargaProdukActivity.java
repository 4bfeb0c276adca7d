/*
 * Price editing screen for the products of a menu category. onCreate reads the "menu" parcelable
 * and builds a ProductPriceAdapter with empty products and items lists, its loading flag on, and
 * ProductSelectionCallback as its handler. The "operator" extra decides how products are fetched.
 * With it, the operator card is shown and loadOperator fills in the name and logo, then builds an
 * ApiRequest keyed by the operator id. Without it, the card is hidden and the request is keyed by
 * the menu's produk string.
 */
package com.m23.qitakomgrosir.activity;

import app.ui.DeferredTask;

import app.listeners.EditHargaProdukClickListener;
import app.listeners.ProductSelectionCallback;


import app.adapter.ListFilter;
import app.adapter.ProductPriceAdapter;

import app.callback.ActionDispatcher;

import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import base.BaseActivity;

import java.util.ArrayList;

public class EditHargaProdukActivity extends BaseActivity {
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public KategoriMenuModel menu;
    public ArrayList operators;
    public OperatorModel operator;
    public TextView operatorName;
    public MaterialCardView operatorCard;
    public ImageView operatorImage;
    public ProductPriceAdapter productAdapter;
    public ProductModel selectedProduct;
    public ArrayList products;
    public ProductSelectionCallback listener;

    /**
     * operator, operatorName, operatorImage and session must all be set before this call, and
     * onCreate sets them first. Glide loads the logo URL into the image view. The ApiRequest is
     * built and not stored. It gets code 16, the session, an ActionDispatcher holding this
     * activity, and the operator id.
     */
    public final void loadOperator() {
        this.operatorName.setText(this.operator.getOperatornama());
        Glide.with(this).load(this.operator.getOperatorurlimage()).into(this.operatorImage);
        // onCreate calls this on the main thread, so runOnUiThread runs the DeferredTask at once
        // instead of posting it.
        this.runOnUiThread(new DeferredTask(8, this));
        String operatorId = this.operator.getOperatorid();
        RequestQueue requestSession = this.session;
        ActionDispatcher callback = new ActionDispatcher(16, this);
        new ApiRequest(16, requestSession, callback, this, operatorId);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_harga_produk);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerViewProduct);
        this.operatorName = (TextView)this.findViewById(R.id.textViewOperatorName);
        this.operatorCard = (MaterialCardView)this.findViewById(R.id.cardViewOperatorMenu);
        this.operatorImage = (ImageView)this.findViewById(R.id.imageViewOperatorLogo);
        this.session = AppContainer.getInstance(this).session;
        this.toolbar.setNavigationOnClickListener(new EditHargaProdukClickListener(this, 0));
        if (this.getIntent().getExtras() != null) {
            this.menu = this.getIntent().getExtras().getParcelable("menu");
        } else {
            this.finish();
        }

        this.toolbar.setTitle(this.menu.getNama());
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);
        // The callback is created before the branch because both adapter variants take it as their
        // handler.
        this.listener = new ProductSelectionCallback(0, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);

        // This branch also keeps the "operators" list and makes the operator card clickable. The
        // card uses EditHargaProdukClickListener with argument 1, while the toolbar uses 0.
        if (this.getIntent().hasExtra("operator")) {
            this.operator = this.getIntent().getExtras().getParcelable("operator");
            this.operators = this.getIntent().getExtras().getParcelableArrayList("operators");
            this.operatorCard.setOnClickListener(new EditHargaProdukClickListener(this, 1));
            ProductSelectionCallback selectionCallback = this.listener;
            OperatorModel selectedOperator = this.operator;
            ProductPriceAdapter operatorAdapter = new ProductPriceAdapter();
            new ListFilter(3, operatorAdapter);
            // Both lists start empty, and the loading flag is set before the adapter is attached.
            operatorAdapter.products = new ArrayList();
            operatorAdapter.items = new ArrayList();
            operatorAdapter.activity = this;
            operatorAdapter.loading = true;
            operatorAdapter.handler = selectionCallback;
            operatorAdapter.operator = selectedOperator;
            this.productAdapter = operatorAdapter;
            this.recyclerView.setAdapter(operatorAdapter);
            // loadOperator runs only after the adapter is attached, so the adapter is in place
            // before the request is built.
            this.loadOperator();
        } else {
            // With no operator the card is removed from layout, not merely made invisible.
            this.operatorCard.setVisibility(View.GONE);
            ProductSelectionCallback selectionCallback = this.listener;
            ProductPriceAdapter menuAdapter = new ProductPriceAdapter();
            new ListFilter(3, menuAdapter);
            menuAdapter.products = new ArrayList();
            menuAdapter.items = new ArrayList();
            menuAdapter.activity = this;
            menuAdapter.loading = true;
            menuAdapter.handler = selectionCallback;
            this.productAdapter = menuAdapter;
            this.recyclerView.setAdapter(menuAdapter);
            String produk = this.menu.getProduk();
            RequestQueue requestSession = this.session;
            AppContainer callback = new AppContainer(15, this);
            // This request gets code 15, an AppContainer callback holding this activity, and the
            // menu's produk string. The request object is not kept.
            new ApiRequest(15, requestSession, callback, this, produk);
        }
    }
}
