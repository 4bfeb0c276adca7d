package com.m23.qitakomgrosir.activity;

import app.listeners.RegisterClickListener;
import app.listeners.RegisterSpinnerCallback;

import api.ApiRequest;

import core.AppContainer;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Registration of a number that logged in with an OTP but has no account yet: name, address,
 * a 4-digit PIN, the province, city and district (each list appears once the level above it is
 * chosen) and an optional referral code.
 */
public class RegisterActivity extends AppCompatActivity {

    /** The code the register form runs under; the form has no result of its own. */
    public static final int REQUEST_CODE = 0;

    public MaterialToolbar toolbar;
    public TextInputLayout nameInput, addressInput, pinInput, referralInput;
    public Spinner provinceSpinner, citySpinner, districtSpinner;
    public MaterialButton registerButton, loginButton;
    public RequestQueue session;
    /** The number that logged in, shown on the form. */
    public String nomor;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        the_initializeActivityViews();
        // Must run before the_initializeTopAppBar, which shows nomor as the subtitle.
        the_loadIntentExtras();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        // Runs last, once the spinners it fills have been found.
        the_loadProvinces();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        nameInput = findViewById(R.id.inputNama);
        addressInput = findViewById(R.id.inputAlamat);
        pinInput = findViewById(R.id.inputPin);
        referralInput = findViewById(R.id.inputReferral);
        provinceSpinner = findViewById(R.id.spinnerProvinsi);
        citySpinner = findViewById(R.id.spinnerKota);
        districtSpinner = findViewById(R.id.spinnerDistrik);
        registerButton = findViewById(R.id.btnDaftar);
        loginButton = findViewById(R.id.btnMasuk);
        session = AppContainer.getInstance(this).session;
    }

    private void the_loadIntentExtras() {
        // Null when the screen is opened without "nomor"; the subtitle is then left out.
        nomor = getIntent().getStringExtra("nomor");
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_register);
        if (nomor != null) {
            toolbar.setSubtitle(nomor);
        }
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, registerButton);
        // All four inputs get the same style, including the optional referral.
        AppUtils.styleTextInputLayouts(this, new TextInputLayout[]{nameInput, addressInput, pinInput, referralInput});
        // Mode 0 sends the form; mode 1 goes back to login instead.
        registerButton.setOnClickListener(new RegisterClickListener(this, 0));
        loginButton.setOnClickListener(new RegisterClickListener(this, 1));
    }

    /** The province list fills the first spinner; choosing one loads its cities. */
    private void the_loadProvinces() {
        // The object is not kept, so the request goes out from its constructor. Mode 0 of the
        // callback receives the province list.
        new ApiRequest(this, session, new RegisterSpinnerCallback(this, 0), 18);
    }
}
