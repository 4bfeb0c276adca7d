/*
 * Product management screen with a searchable, editable list of point-of-sale products and add and
 * remove buttons, loaded by loadProducts at the end of onCreate. Clicks go to ProdukClickListener
 * by int, search text goes to FilterTextWatcher 3, and item events go to MultiCallbackHandler 7.
 * KasirProdukCallback is used in three separate instances: for the add launcher's result, for the
 * adapter, and for the product request.
 */
package com.m23.qitakomgrosir.activity;

import app.scan.ImagePickContract;

import app.listeners.MultiCallbackHandler;
import app.listeners.ProdukClickListener;
import app.listeners.KasirProdukCallback;
import app.listeners.FilterTextWatcher;


import app.adapter.KasirListModel;

import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

public class KasirManageProdukActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public MaterialToolbar toolbar;
    public RequestQueue session;
    public RecyclerView productList;
    public KasirListModel productAdapter;
    public MaterialButton addButton;
    public MaterialButton deleteButton;
    public TextInputLayout searchInput;
    public ActivityResultLauncher addProductLauncher;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kasir_manage_produk);
        
        toolbar = findViewById(R.id.toolbar);
        productList = findViewById(R.id.product_list);
        addButton = findViewById(R.id.button_add);
        deleteButton = findViewById(R.id.button_remove);
        searchInput = findViewById(R.id.input_search);
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;

        toolbar.setTitle(getString(R.string.title_product));
        toolbar.setNavigationOnClickListener(new ProdukClickListener(this, 0));
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, addButton);
        AppUtils.styleButton(this, deleteButton);
        
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires.
        addProductLauncher = (ActivityResultLauncher) registerForActivityResult(new ImagePickContract(3), new KasirProdukCallback(this));
        addButton.setOnClickListener(new ProdukClickListener(this, 1));
        deleteButton.setOnClickListener(new ProdukClickListener(this, 2));
        searchInput.getEditText().addTextChangedListener(new FilterTextWatcher(3, this));
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productAdapter = new KasirListModel(this, new KasirProdukCallback(this));
        
        // Set to TRUE here, whereas KasirActivity's instance of the same adapter class leaves it
        // unset.
        productAdapter.editable = Boolean.TRUE;
        productList.setLayoutManager(linearLayoutManager);
        productList.setAdapter(productAdapter);
        
        // Assigned before loadProducts is called below.
        productAdapter.itemListener = new MultiCallbackHandler(7, this);
        loadProducts();
    }

    /**
     * Can be called again at any time; each call builds a new ApiRequest with a new
     * KasirProdukCallback and discards it. It reads the session set in onCreate, so it must not
     * run before that.
     */
    public final void loadProducts() {
        new ApiRequest(this, this.session, new KasirProdukCallback(this));
    }

}
