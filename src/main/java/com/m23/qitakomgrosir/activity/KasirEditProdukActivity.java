/*
 * Product form for the point-of-sale catalogue, filling text fields, two spinners and an image
 * from a PosProdukModel. The model is either the Parcelable "produk" extra or, for a new product,
 * a blank model with a null id. isEditMode decides whether the tax, discount and hint views show
 * and what the toggle button says; it starts false. Categories come from a getPOSCategories
 * request into a list that starts empty. Every button click goes to KasirEditProdukClickListener,
 * told apart by an int, and two result launchers are registered: one at field initialisation and
 * one in onCreate.
 */
package com.m23.qitakomgrosir.activity;

import app.scan.ImagePickContract;

import results.ActivityResultHandler;

import app.listeners.MultiCallbackHandler;
import app.listeners.KasirEditProdukClickListener;


import app.adapter.ModelListAdapter;

import com.android.volley.RequestQueue;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callback.ActionDispatcher;

import api.ApiRequest;

import core.AppContainer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;
import com.m23.qitakomgrosir.utils.Tools;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class KasirEditProdukActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts false, so a freshly opened form hides the optional fields until this changes and
     * updateFormVisibility is called again.
     */
    public boolean isEditMode = false;
    public PosProdukModel product;
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public ImageView productImage;
    public TextInputLayout nameInput;
    public TextInputLayout barcodeInput;
    public TextInputLayout descriptionInput;
    public TextInputLayout stockInput;
    public Spinner categorySpinner;
    public Spinner discountTypeSpinner;
    public ModelListAdapter categoryAdapter;
    public TextInputLayout sellPriceInput;
    public TextInputLayout purchasePriceInput;
    public TextInputLayout discountInput;
    public TextInputLayout ppnInput;
    public TextInputLayout pphInput;
    public ImageButton clearImageButton;
    public ImageButton pickImageButton;
    public MaterialButton scanBarcodeButton;
    public MaterialButton saveButton;
    public MaterialButton deleteButton;
    public MaterialButton submitButton;
    public TextView hintText;
    public Bitmap selectedBitmap;
    public ActivityResultLauncher imageLauncher;
    public final ActivityResultLauncher productLauncher = (ActivityResultLauncher) registerForActivityResult(new ImagePickContract(0), new ActivityResultHandler(2, this));

    /**
     * Reads six views directly, so it can only run after onCreate has looked them up; calling it
     * earlier throws NullPointerException.
     */
    public final void updateFormVisibility() {
        if (isEditMode) {
            ppnInput.setVisibility(View.VISIBLE);
            pphInput.setVisibility(View.VISIBLE);
            discountInput.setVisibility(View.VISIBLE);
            discountTypeSpinner.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.title_update_product));
            hintText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden fields also take up no layout space.
            ppnInput.setVisibility(View.GONE);
            pphInput.setVisibility(View.GONE);
            discountInput.setVisibility(View.GONE);
            discountTypeSpinner.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.title_others));
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kasir_edit_produk);
        
        if (getIntent().hasExtra("produk")) {
            product = (PosProdukModel) getIntent().getExtras().getParcelable("produk");
        } else {
            // A blank product has a null id, which keeps the delete button from being shown
            // further down.
            product = new PosProdukModel(null, "", "", "", 0, 0, 0, null, 0, null, 0, 0f, 0f, 0f);
        }
        
        toolbar = findViewById(R.id.toolbar);
        productImage = findViewById(R.id.product_image);
        nameInput = findViewById(R.id.name_field);
        barcodeInput = findViewById(R.id.barcode_field);
        descriptionInput = findViewById(R.id.desc_field);
        stockInput = findViewById(R.id.stock_field);
        categorySpinner = findViewById(R.id.category_spinner);
        discountTypeSpinner = findViewById(R.id.discount_type_spinner);
        sellPriceInput = findViewById(R.id.sell_price_field);
        purchasePriceInput = findViewById(R.id.purchase_price_field);
        discountInput = findViewById(R.id.discount_field);
        ppnInput = findViewById(R.id.ppn_field);
        pphInput = findViewById(R.id.pph_field);
        scanBarcodeButton = findViewById(R.id.button_primary);
        saveButton = findViewById(R.id.save_button);
        clearImageButton = findViewById(R.id.clear_image_button);
        deleteButton = findViewById(R.id.delete_button);
        pickImageButton = findViewById(R.id.pick_image_button);
        submitButton = findViewById(R.id.button_toggle);
        hintText = findViewById(R.id.hint_text);
        // Runs right after the views are bound, so the form first appears in its non-edit layout.
        updateFormVisibility();
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;

        toolbar.setNavigationOnClickListener(new KasirEditProdukClickListener(this, 0));
        toolbar.setTitle(getString(R.string.title_product));
        
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, saveButton);
        AppUtils.styleTextInputLayouts(this, new TextInputLayout[]{nameInput, barcodeInput, descriptionInput, stockInput, sellPriceInput, purchasePriceInput});
        
        // Plain string concatenation, so the base from getbase() and the stored image path must
        // meet with exactly one separator between them.
        String productImageUrl = new Tools().getbase() + product.getImgurl();
        
        nameInput.getEditText().setText(product.getName());
        barcodeInput.getEditText().setText(product.getBarcode());
        descriptionInput.getEditText().setText(product.getDescription());
        stockInput.getEditText().setText(String.valueOf(product.getStock()));
        sellPriceInput.getEditText().setText(String.valueOf(product.getHarga_jual()));
        purchasePriceInput.getEditText().setText(String.valueOf(product.getHarga_beli()));
        // The pattern #.## keeps at most two decimals and drops trailing zeros: 10.0 gives "10",
        // 12.5 gives "12.5" and 3.456 gives "3.46". The decimal separator follows the default
        // locale, so it may be a comma.
        DecimalFormat percentageFormat = new DecimalFormat("#.##");
        discountInput.getEditText().setText(percentageFormat.format(product.getDiscount()));
        ppnInput.getEditText().setText(percentageFormat.format(product.getPpn()));
        pphInput.getEditText().setText(percentageFormat.format(product.getPph()));
        
        ((RequestBuilder) Glide.get(this).getRequestManagerRetriever()
            .get(this)
            .load(productImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(productImage);
        
        // Only a product that has an id shows the delete button; otherwise the button keeps the
        // visibility set in the layout.
        if (product.getId() != null) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        
        ArrayAdapter<CharSequence> discountTypeAdapter = ArrayAdapter.createFromResource(this, R.array.discount_types, android.R.layout.simple_list_item_1);
        discountTypeSpinner.setAdapter(discountTypeAdapter);
        // discount_type is used as a position in the discount_types array, so it must lie between
        // 0 and the array size minus one.
        discountTypeSpinner.setSelection(product.getDiscount_type());
        
        ArrayList categories = new ArrayList();
        // The category spinner starts with an empty list; the getPOSCategories reply is handled by
        // MultiCallbackHandler 2 for this activity.
        categoryAdapter = new ModelListAdapter(this, android.R.layout.simple_list_item_1, categories, 1);
        categorySpinner.setAdapter(categoryAdapter);
        new ApiRequest(this).sendRequest("getPOSCategories", new HashMap<>(), session, new MultiCallbackHandler(2, this));
        
        // Registered inside onCreate, before the activity starts, as registerForActivityResult
        // requires; it uses ImagePickContract 3, while productLauncher uses 0.
        imageLauncher = (ActivityResultLauncher) registerForActivityResult(new ImagePickContract(3), (androidx.activity.result.ActivityResultCallback) new ActionDispatcher(27, this));
        pickImageButton.setOnClickListener(new KasirEditProdukClickListener(this, 1));
        scanBarcodeButton.setOnClickListener(new KasirEditProdukClickListener(this, 2));
        deleteButton.setOnClickListener(new KasirEditProdukClickListener(this, 3));
        saveButton.setOnClickListener(new KasirEditProdukClickListener(this, 4));
        clearImageButton.setOnClickListener(new KasirEditProdukClickListener(this, 5));
        submitButton.setOnClickListener(new KasirEditProdukClickListener(this, 6));
    }
}
