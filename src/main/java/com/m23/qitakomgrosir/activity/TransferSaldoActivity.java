/*
 * Sends a balance transfer to one recipient, given as a UserModel in the "user" extra, for an
 * amount typed into a filtered field or picked from six preset cards. The screen shows the
 * recipient's id and name and wires the transfer button and cards to TransferSaldoClickListener.
 * As a PinListener it receives a LoadingHelper once the user authenticates. onPinEntered then
 * calls performTransfer, which derives an auth value from a typed PIN or a biometric Cipher,
 * encrypts it, and sends an encrypted "transferSaldo" command on the shared RequestQueue.
 * TransferSaldoCallback receives the reply along with the dialog, recipient id, amount and
 * LoadingHelper.
 */
package com.m23.qitakomgrosir.activity;

import helpers.EditTextHelper;

import app.listeners.FilterTextWatcher;
import app.listeners.TransferSaldoClickListener;

import base.BaseActivity;


import loading.LoadingHelper;

import host.PinListener;

import core.AppContainer;

import callbacks.TransferSaldoCallback;

import api.BaseRequest;
import api.LoginRequestState;

import app.ui.dialog.DialogHelper;

import app.crash.CrashReporter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import javax.crypto.Cipher;

public class TransferSaldoActivity extends BaseActivity implements PinListener {

    public static final int DEFAULT_TRANSFER_TYPE = 0;

    public TextView balanceLabel, idLabel;
    public TextInputLayout amountInput;
    public MaterialToolbar toolbar;
    public MaterialCardView nominalCard1, nominalCard2, nominalCard3;
    public MaterialCardView nominalCard4, nominalCard5, nominalCard6;
    public MaterialButton transferButton;
    /**
     * Set from the "user" extra; its id becomes the downline parameter of every transfer.
     */
    public UserModel recipient;
    public RequestQueue session;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_transfer);

        the_initializeActivityViews();
        the_loadIntentExtras();
        // This check covers both a missing "user" extra, where the_loadIntentExtras already called
        // finish(), and an extra whose parcel is null. Every later step dereferences recipient.
        if (recipient == null) {
            finish();
            return;
        }

        the_setUpGeneralView();

        the_bindUIWithData();
        the_bindTextInputWatchers();

        the_initializeTopAppBar();
        the_setUpClickListeners();
    }

    private void the_initializeActivityViews() {
        balanceLabel = findViewById(R.id.labelName);
        idLabel = findViewById(R.id.labelId);
        amountInput = findViewById(R.id.inputAmount);
        nominalCard1 = findViewById(R.id.cardAmount1);
        nominalCard2 = findViewById(R.id.cardAmount2);
        nominalCard3 = findViewById(R.id.cardAmount3);
        nominalCard4 = findViewById(R.id.cardAmount4);
        nominalCard5 = findViewById(R.id.cardAmount5);
        nominalCard6 = findViewById(R.id.cardAmount6);
        transferButton = findViewById(R.id.btnTransfer);
        toolbar = findViewById(R.id.toolbar);
        session = AppContainer.getInstance(this).session;
    }

    private void the_loadIntentExtras() {
        if(getIntent().hasExtra("user"))
            recipient = getIntent().getParcelableExtra("user");
        else
            finish();
    }

    private void the_bindUIWithData() {
        idLabel.setText(recipient.getId());
        // balanceLabel is bound to R.id.labelName and receives the recipient's name, not a
        // balance.
        balanceLabel.setText(recipient.getNama());
    }

    private void the_bindTextInputWatchers() {
        amountInput.getEditText().requestFocus();
        amountInput.getEditText().addTextChangedListener(new FilterTextWatcher(19,
                (TextInputEditText) amountInput.getEditText()));
    }

    @SuppressWarnings("rawtype")
    public final void performTransfer(final String downline, final String nominal, LoadingHelper loadingHelper, int forceTransfer) {
        String pinTxt = "";

        final DialogHelper dialog = new DialogHelper(this, R.drawable.ic_transaksi_transfer, "", "");

        // Autentikasi dari biometrik (lewat cipher) atau dari PIN yang diketik
        if (loadingHelper.biometric) {
            try {
                // On the biometric path, the value comes from AppUtils.decryptStoredValue using
                // the Cipher the LoadingHelper carries. A failure here is logged, leaves pinTxt as
                // it was, and the request is still built.
                pinTxt = AppUtils.decryptStoredValue(this, (Cipher) loadingHelper.cipher);
            } catch (GeneralSecurityException | IOException e) {
                AppUtils.reportErrorLog(this, "TransferSaldoActivity getBiometric()", e);
            }
        } else {
            pinTxt = (String) loadingHelper.pin;
        }

        // Sent as auth_type: biometric gives "1" and a typed PIN gives "0".
        final int authType = loadingHelper.biometric ? 1 : 0;

        final TransferSaldoCallback callback = new TransferSaldoCallback();
        callback.activity = TransferSaldoActivity.this;
        callback.dialog = dialog;
        callback.downline = downline;
        callback.nominal = nominal;
        callback.helper = loadingHelper;

        BaseRequest request = new LoginRequestState(TransferSaldoActivity.this);
        String sqlijek = "";
        String pin = pinTxt;
        HashMap<String, String> params = EditTextHelper.mapOfPairs("downline", downline, "nominal", nominal);
        // forceTransfer and authType go in as decimal strings. For example, a biometric attempt
        // from onPinEntered sends force_transfer "0" and auth_type "1".
        params.put("force_transfer", String.valueOf(forceTransfer));
        params.put("auth_type", String.valueOf(authType));

        try {
            // The PIN's bytes are converted with Tools.bytesToHex, and the result is encrypted by
            // AppUtils.encryptRsaOaep with the value from readSecurePrefAlt. If any step throws,
            // the exception is recorded and logged, transfer_auth is left out of params, and the
            // command is still sent.
            sqlijek = AppUtils.encryptRsaOaep(Tools.bytesToHex(pin.getBytes()), AppUtils.readSecurePrefAlt(TransferSaldoActivity.this));
            params.put("transfer_auth", sqlijek);
        } catch(Exception e) {
            CrashReporter.getInstance().recordException(e);
            AppUtils.reportErrorLog(TransferSaldoActivity.this, "TransaksiRequest EncryptRSA()", e);
        }

        request.timeout = 20000;
        request.encrypt = Boolean.TRUE;
        request.requestFlag = "0";
        request.retryCount = 0;
        request.sendCommand("transferSaldo", params, session, callback);
    }

    public final String getAmount() {
        // Removes every comma, so "1,500,000" is sent as "1500000".
        return String.valueOf(amountInput.getEditText().getText()).replace(",", "");
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.transaksi_transfer);
        toolbar.setNavigationOnClickListener(new TransferSaldoClickListener(this, 0));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, transferButton);
        AppUtils.styleTextInputLayout(this, amountInput);
    }

    private void the_setUpClickListeners() {
        // The transfer button uses code 1 and the six cards use codes 2 to 7, alongside the
        // toolbar's code 0 on the same listener class.
        transferButton.setOnClickListener(new TransferSaldoClickListener(this, 1));
        nominalCard1.setOnClickListener(new TransferSaldoClickListener(this, 2));
        nominalCard2.setOnClickListener(new TransferSaldoClickListener(this, 3));
        nominalCard3.setOnClickListener(new TransferSaldoClickListener(this, 4));
        nominalCard4.setOnClickListener(new TransferSaldoClickListener(this, 5));
        nominalCard5.setOnClickListener(new TransferSaldoClickListener(this, 6));
        nominalCard6.setOnClickListener(new TransferSaldoClickListener(this, 7));
    }

    @Override
    public final void onPinEntered(LoadingHelper loadingHelper) {
        // Sends force_transfer 0, with the recipient's id as downline and the comma-free field
        // text as nominal.
        performTransfer(recipient.getId(), getAmount(), loadingHelper, 0);
    }
}
