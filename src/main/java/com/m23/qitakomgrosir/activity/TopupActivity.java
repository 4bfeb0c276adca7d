/*
 * Lets the user enter a top-up amount, either by typing into a filtered text field or by tapping
 * one of six preset cards, and lists top-up tickets in a RecyclerView. On create the views are
 * found and the amount field is focused and given a FilterTextWatcher. The toolbar and buttons are
 * then styled and wired, and a "getTikets" command is sent through LoginRequestState on the shared
 * Volley RequestQueue, with TopupTicketsCallback handling the reply. The activity also serves as
 * the CancelListener handed to the PaymentFragment it shows, and requests the ticket list again in
 * onCancelled.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;

import app.adapter.MultiItemAdapter;
import app.listeners.FilterTextWatcher;
import app.listeners.TopupClickListener;
import app.listeners.TopupTicketsCallback;
import app.otp.CancelListener;
import app.otp.PaymentFragment;

import base.BaseActivity;


import core.AppContainer;

import api.LoginRequestState;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

public class TopupActivity extends BaseActivity implements CancelListener {

    public static final int DEFAULT_TOPUP_TYPE = 0;

    public TextInputLayout amountInput;
    public MaterialToolbar toolbar;
    /**
     * The app-wide Volley RequestQueue from AppContainer, used for every "getTikets" request this
     * screen sends.
     */
    public RequestQueue session;
    public MultiItemAdapter ticketAdapter;
    public RecyclerView recyclerView;
    public MaterialCardView nominalCard1, nominalCard2, nominalCard3;
    public MaterialCardView nominalCard4, nominalCard5, nominalCard6;
    public MaterialButton submitButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);

        the_initializeActivityViews();
        the_bindTextInputWatchers();

        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_setUpTicketsAdapter();
        the_loadTopupTickets();
    }

    private void the_initializeActivityViews() {
        amountInput = findViewById(R.id.inputAmount);
        nominalCard1 = findViewById(R.id.cardAmount1);
        nominalCard2 = findViewById(R.id.cardAmount2);
        nominalCard3 = findViewById(R.id.cardAmount3);
        nominalCard4 = findViewById(R.id.cardAmount4);
        nominalCard5 = findViewById(R.id.cardAmount5);
        nominalCard6 = findViewById(R.id.cardAmount6);
        recyclerView = findViewById(R.id.scrollView);
        submitButton = findViewById(R.id.btnSubmit);
        toolbar = findViewById(R.id.toolbar);
        session = AppContainer.getInstance(this).session;
    }

    private void the_bindTextInputWatchers() {
        // The watcher is attached to the same EditText that getNominal later reads.
        amountInput.getEditText().requestFocus();
        amountInput.getEditText().addTextChangedListener(new FilterTextWatcher(19,
                (TextInputEditText) amountInput.getEditText()));
    }

    public final String getNominal() {
        // Removes every comma from the field text, so "50,000" becomes "50000".
        return String.valueOf(amountInput.getEditText().getText()).replace(",", "");
    }

    public final void showMessageDialog(String title, String message, String btnTitle) {
        PaymentFragment paymentFragment = PaymentFragment.newInstance(title, message, btnTitle);
        paymentFragment.dataHelper = this;

        FragmentManager fragmentManager = getActivityFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The fragment is laid over the whole content area and pushed onto the back stack under
        // the name "message", so Back pops it and returns to the form.
        fragmentTransaction.add(android.R.id.content, paymentFragment, null);
        fragmentTransaction.addToBackStack("message");
        fragmentTransaction.commit();
    }

    @Override
    public final void onCancelled() {
        // Sends the same "getTikets" request as the_loadTopupTickets, with a new callback, so the
        // ticket list is fetched again whenever onCancelled is invoked.
        TopupTicketsCallback callback = new TopupTicketsCallback(TopupActivity.this);
        new LoginRequestState(TopupActivity.this).sendCommand("getTikets", new HashMap<>(), session, callback);
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.menu_topup);
        toolbar.setNavigationOnClickListener(new TopupClickListener(this, 0));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleTextInputLayout(this, amountInput);
        AppUtils.styleButton(this, submitButton);
        // The submit button and the six cards share one listener class, each with a distinct
        // integer code: 1 for submit and 2 to 7 for the cards. The toolbar uses code 0.
        submitButton.setOnClickListener(new TopupClickListener(this, 1));
        nominalCard1.setOnClickListener(new TopupClickListener(this, 2));
        nominalCard2.setOnClickListener(new TopupClickListener(this, 3));
        nominalCard3.setOnClickListener(new TopupClickListener(this, 4));
        nominalCard4.setOnClickListener(new TopupClickListener(this, 5));
        nominalCard5.setOnClickListener(new TopupClickListener(this, 6));
        nominalCard6.setOnClickListener(new TopupClickListener(this, 7));
    }

    @SuppressWarnings("rawtype")
    private void the_setUpTicketsAdapter() {
        TopupTicketsCallback callback = new TopupTicketsCallback(TopupActivity.this);
        ticketAdapter = new MultiItemAdapter(3);
        ticketAdapter.context = TopupActivity.this;
        ticketAdapter.listener = callback;
        // The adapter is put in its loading state before the first request is sent. Its listener
        // is a separate TopupTicketsCallback instance from the one given to the request.
        ticketAdapter.loading = true;
        the_initializeRecyclerViewAdapter();
    }

    private void the_initializeRecyclerViewAdapter() {
        EditTextHelper.initRecyclerView(1, recyclerView);
        recyclerView.setAdapter(ticketAdapter);
    }

    @SuppressWarnings("rawtype")
    private void the_loadTopupTickets() {
        TopupTicketsCallback callback = new TopupTicketsCallback(TopupActivity.this);
        new LoginRequestState(TopupActivity.this).sendCommand("getTikets", new HashMap<>(), session, callback);
    }
}
