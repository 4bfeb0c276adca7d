/*
 * Edit form for one downline user. The user arrives as the "user" parcelable extra. Its nama, id
 * and markup fill three styled fields, and focus then moves to markup. The toolbar navigation and
 * the save button use EditDownlineClickListener, told apart by 0 and 1, and both listeners hold
 * this activity.
 */
package com.m23.qitakomgrosir.activity;

import app.listeners.EditDownlineClickListener;


import core.AppContainer;

import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import base.BaseActivity;

public class EditDownlineActivity extends BaseActivity {
    public static final int NONE;

    public UserModel user;
    public MaterialToolbar toolbar;
    public TextInputLayout namaLayout;
    public TextInputLayout markupLayout;
    public TextInputLayout idLayout;
    public MaterialButton saveButton;
    public RequestQueue session;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_downline);
        this.namaLayout = (TextInputLayout)this.findViewById(R.id.layout_nama);
        this.markupLayout = (TextInputLayout)this.findViewById(R.id.layout_markup);
        this.idLayout = (TextInputLayout)this.findViewById(R.id.layout_id_user);
        this.saveButton = (MaterialButton)this.findViewById(R.id.buttonSave);
        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.session = AppContainer.getInstance(this).session;
        if (this.getIntent().hasExtra("user")) {
            this.user = this.getIntent().getParcelableExtra("user");
        } else {
            this.finish();
        }

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);
        // The three layouts are styled in one call, through an array.
        AppUtils.styleTextInputLayouts(this, new TextInputLayout[]{this.namaLayout, this.markupLayout, this.idLayout});
        AppUtils.styleButton(this, this.saveButton);

        // Each field is filled from the user object. A null value from a getter shows up as an
        // empty field, because TextView treats null text as empty.
        this.namaLayout.getEditText().setText(this.user.getNama());
        this.idLayout.getEditText().setText(this.user.getId());
        this.markupLayout.getEditText().setText(this.user.getMarkup());
        // Focus is requested after the text is set, so markup is the field the user edits first.
        this.markupLayout.getEditText().requestFocus();
        this.toolbar.setTitle(R.string.lmn_activity_edit_downline);
        toolbar.setNavigationOnClickListener(new EditDownlineClickListener(this, 0));
        // This is the same listener class as the navigation listener, with argument 1 instead of
        // 0.
        saveButton.setOnClickListener(new EditDownlineClickListener(this, 1));
    }
}
