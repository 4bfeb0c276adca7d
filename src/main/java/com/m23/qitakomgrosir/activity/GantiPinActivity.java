/*
 * Sets up a change-PIN form with three PIN fields and a submit button, styles them to the app
 * theme, and hands every click to GantiPinClickListener. The toolbar's back arrow and the submit
 * button use that same listener class and are told apart only by the int passed in. Any work done
 * on submit therefore runs there, using the public fields and session set here.
 */
package com.m23.qitakomgrosir.activity;

import app.listeners.GantiPinClickListener;


import core.AppContainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

public class GantiPinActivity extends AppCompatActivity {
    /**
     * Int given to the listener for the toolbar navigation click; the submit button passes 1
     * instead.
     */
    public static final int DEFAULT_FLAG = 0;
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public TextInputLayout oldPinLayout;
    public TextInputLayout newPinLayout;
    public TextInputLayout confirmPinLayout;
    public MaterialButton submitButton;
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganti_pin);
        
        toolbar = findViewById(R.id.toolbar);
        oldPinLayout = findViewById(R.id.old_pin_layout);
        newPinLayout = findViewById(R.id.new_pin_layout);
        confirmPinLayout = findViewById(R.id.confirm_pin_layout);
        submitButton = findViewById(R.id.button_submit);
        
        AppContainer root = AppContainer.getInstance(this);
        // Assigned before either listener is attached below, so session is already set by the time
        // a click can arrive.
        session = root.dialogHelper;

        toolbar.setNavigationOnClickListener(new GantiPinClickListener(this, DEFAULT_FLAG));
        toolbar.setTitle(getString(R.string.title_change_pin));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, submitButton);
        // All three PIN layouts get the same styling in one call, so a field added to the form
        // needs adding to this array to match.
        AppUtils.styleTextInputLayouts(this, new TextInputLayout[]{oldPinLayout, newPinLayout, confirmPinLayout});

        submitButton.setOnClickListener(new GantiPinClickListener(this, 1));
    }
}
