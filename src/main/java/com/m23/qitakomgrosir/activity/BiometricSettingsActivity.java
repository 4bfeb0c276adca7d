/*
 * Shows either an enable control or a disable control for biometric login, chosen by whether an
 * encrypted preference holds a non-empty value. Both controls are hidden when
 * BiometricAvailabilityChecker reports biometrics unavailable. Clicks go to
 * BiometricSettingsClickListener with code 0 for the toolbar, 1 for the enable layout and 2 for
 * the toggle image. showPinDialog opens a PinEntryFragment whose BiometricPromptSetup listener
 * receives the caller's flag and CipherCallback.
 */
package com.m23.qitakomgrosir.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.listeners.BiometricPromptSetup;
import app.listeners.BiometricSettingsClickListener;
import app.listeners.CipherCallback;
import app.otp.PinEntryFragment;
import app.transaction.BiometricAvailabilityChecker;


import core.AppContainer;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class BiometricSettingsActivity extends AppCompatActivity{

    public static final int DEFAULT_FLAG = 0;

    public MaterialToolbar toolbar;
    public android.widget.LinearLayout enabledLayout;
    public android.widget.LinearLayout disabledLayout;
    public ImageView toggleImage;
    /**
     * Assigned in onCreate from the container's alertDialogHelper field.
     */
    public RequestQueue biometricHelper;
    /**
     * Stays false when reading the preference throws, so a read failure looks the same as "not
     * enabled".
     */
    public Boolean biometricEnabled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometric_setting);

        toolbar = findViewById(R.id.toolbar);
        enabledLayout = findViewById(R.id.settings_biometric_enabled_linearLayout);
        disabledLayout = findViewById(R.id.settings_biometric_disabled_linearLayout);
        toggleImage = findViewById(R.id.settings_biometric_imageView);

        AppContainer container = AppContainer.get(this);
        biometricHelper = container.alertDialogHelper;

        toolbar.setNavigationOnClickListener(new BiometricSettingsClickListener(this, 0));
        toolbar.setTitle(getString(R.string.activity_title_biometric_settings));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);

        try {
            SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(BiometricSettingsActivity.this);
            // The default "" makes a missing key count as disabled.
            String biometricValue = encryptedPrefs.getString(AppUtils.buildPrefKey(BiometricSettingsActivity.this, R.string.pref_biometric_value),"");
            // Any non-empty stored value, whatever its content, counts as enabled.
            this.biometricEnabled = (!biometricValue.equals(""));
        }catch (GeneralSecurityException | IOException e){
            AppUtils.reportErrorLog(BiometricSettingsActivity.this,"BiometricSettingsActivity isBioMetric()",e);
        }

        BiometricAvailabilityChecker biometricChecker = new BiometricAvailabilityChecker(this, (byte) 0);
        if(biometricChecker.isAvailable()){
            if(this.biometricEnabled)showDisableButton();
            else showEnableButton();
        }
        else{
            // With both layouts gone, the user has no control here to change the setting.
            enabledLayout.setVisibility(View.GONE);
            disabledLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment's own biometricEnabled is forced to FALSE regardless of this activity's flag.
     * is_flag_enabled and callback are handed to BiometricPromptSetup unchanged.
     */
    public final void showPinDialog(boolean is_flag_enabled, CipherCallback callback) {
        PinEntryFragment pinEntryFragment = new PinEntryFragment();
        pinEntryFragment.biometricEnabled = Boolean.FALSE;
        pinEntryFragment.listener = new BiometricPromptSetup(BiometricSettingsActivity.this, is_flag_enabled, callback);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The open transition is set before the transaction is passed on together with the tag
        // "pin".
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        pinEntryFragment.f0(ft, "pin");
    }

    public final void showEnableButton(){
        enabledLayout.setVisibility(View.GONE);
        disabledLayout.setVisibility(View.VISIBLE);
        // The listener is attached only on the first call, so switching back and forth does not
        // replace it.
        if (!disabledLayout.hasOnClickListeners()) {
            disabledLayout.setOnClickListener(new BiometricSettingsClickListener(this, 1));
        }
    }

    public final void showDisableButton(){
        disabledLayout.setVisibility(View.GONE);
        enabledLayout.setVisibility(View.VISIBLE);
        // The disable listener goes on the image, not on enabledLayout, so only the image responds
        // to taps in that state.
        if(!toggleImage.hasOnClickListeners()) {
            toggleImage.setOnClickListener(new BiometricSettingsClickListener(this, 2));
        }
    }
}
