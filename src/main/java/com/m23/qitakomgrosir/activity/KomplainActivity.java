package com.m23.qitakomgrosir.activity;

import app.listeners.KomplainClickListener;

import core.AppContainer;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Complaint form: one message sent to the server with "komplain". From a transaction detail the
 * message comes prefilled ("pesan") with the destination, id and date of that transaction.
 */
public class KomplainActivity extends AppCompatActivity {

    /** The code the complaint form runs under; the form has no result of its own. */
    public static final int REQUEST_CODE = 0;

    public MaterialToolbar toolbar;
    public TextInputLayout messageInput;
    public MaterialButton sendButton, cancelButton;
    public RequestQueue session;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komplain);

        the_initializeActivityViews();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        // Runs last because it writes into messageInput, which must already be found.
        the_loadIntentExtras();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        messageInput = findViewById(R.id.inputPesan);
        sendButton = findViewById(R.id.btnKirim);
        cancelButton = findViewById(R.id.btnBatal);
        session = AppContainer.getInstance(this).session;
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_komplain);
        // The toolbar's back arrow does the same as the cancel button (mode 0).
        toolbar.setNavigationOnClickListener(new KomplainClickListener(this, 0));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, sendButton);
        AppUtils.styleTextInputLayout(this, messageInput);
        // Mode 0 closes the form; mode 1 checks and sends the message.
        cancelButton.setOnClickListener(new KomplainClickListener(this, 0));
        sendButton.setOnClickListener(new KomplainClickListener(this, 1));
    }

    /** A prefilled message is put in the field with the cursor at its end. */
    private void the_loadIntentExtras() {
        String pesan = getIntent().getStringExtra("pesan");
        // getEditText() is null when the layout holds no edit text; then the prefill is dropped
        // and the field stays empty.
        EditText editText = messageInput.getEditText();
        if (pesan != null && editText != null) {
            editText.setText(pesan);
            // The cursor goes after the last character. A 42-character message puts it at 42, so
            // the user types after the prefilled details.
            editText.setSelection(pesan.length());
        }
    }
}
