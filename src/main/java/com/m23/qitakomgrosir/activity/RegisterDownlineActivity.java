/*
 * Setup runs in a fixed order: first the views and the request queue, then the toolbar, then
 * styling. The form fragment is added to the container only on a fresh start. After a recreation,
 * the fragment manager brings back the form it already holds, so adding it again would stack a
 * second copy.
 */
package com.m23.qitakomgrosir.activity;

import app.otp.PaymentMethodHolder;
import app.otp.RegisterDownlineFragment;

import core.AppContainer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Hosts the downline registration form (RegisterDownlineFragment), reached from the downline
 * list; the form sends "registerDownline" through this activity's request queue and the screen
 * closes once the downline is registered.
 */
public class RegisterDownlineActivity extends AppCompatActivity implements PaymentMethodHolder {

    public MaterialToolbar toolbar;
    public View container;
    /**
     * Taken from the AppContainer instance rather than created here.
     */
    public RequestQueue session;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_downline);

        the_initializeActivityViews();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new RegisterDownlineFragment())
                    .commit();
        }
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        // The fragment transaction in onCreate uses this view's id, so the view must be found
        // before that transaction runs.
        container = findViewById(R.id.container);
        session = AppContainer.getInstance(this).session;
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_register_downline);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
    }
}
