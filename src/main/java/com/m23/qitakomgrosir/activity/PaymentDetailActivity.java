package com.m23.qitakomgrosir.activity;

import app.binding.PaymentDetailBinding;
import app.listeners.PaymentDetailObserver;
import app.listeners.PaymentGuideClickListener;

import viewmodels.PaymentDetailState;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Detail of one payment ("paymentid"): status, amounts and, below them, the detail fragment of its
 * payment method (virtual account, QRIS, store code, payment link). A pending payment shows the
 * time left; the toolbar reloads it, and the button opens the method's payment guide.
 */
public class PaymentDetailActivity extends AppCompatActivity {

    public PaymentDetailState viewModel;
    public PaymentDetailBinding binding;
    public MaterialToolbar toolbar;
    /** Where the method's detail fragment goes. */
    public View container;
    public Fragment detailFragment;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_detail);

        the_initializeActivityViews();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_loadPayment();
    }

    private void the_initializeActivityViews() {
        viewModel = new ViewModelProvider(this).get(PaymentDetailState.class);
        // Set before the state is bound, so the binding's LiveData updates the views.
        binding.setLifecycleOwner(this);
        binding.state = viewModel;
        // Rebinds at once with the state just set, instead of waiting for the next frame.
        binding.invalidateAll();
        toolbar = findViewById(R.id.toolbar);
        container = binding.detailFrame;
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_payment_detail);
        // Mode 0 closes the screen.
        toolbar.setNavigationOnClickListener(new PaymentGuideClickListener(this, 0));
        // Its clicks are handled by the listener set in the_loadPayment.
        toolbar.inflateMenu(R.menu.menu_payment_detail);
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, binding.actionButton);
        // Mode 1 opens the payment guide of the method.
        binding.actionButton.setOnClickListener(new PaymentGuideClickListener(this, 1));
    }

    /**
     * The observer puts the method's fragment in place and starts the countdown of a pending
     * payment each time the payment is (re)loaded; it also serves the reload menu item.
     */
    private void the_loadPayment() {
        PaymentDetailObserver observer = new PaymentDetailObserver(this);
        // The activity is the owner, so updates arrive only while it is started and stop on
        // destroy.
        viewModel.detailData.observe(this, observer);
        toolbar.setOnMenuItemClickListener(item -> {
            observer.onMenuItemClick(item);
            // The click is always reported as handled.
            return true;
        });
        // paymentId is null only on first creation. The view model survives rotation, so a
        // recreated screen keeps its payment and the observer gets the last value again without a
        // new request.
        if (viewModel.paymentId == null) {
            viewModel.paymentId = getIntent().getStringExtra("paymentid");
            viewModel.refresh();
        }
    }
}
