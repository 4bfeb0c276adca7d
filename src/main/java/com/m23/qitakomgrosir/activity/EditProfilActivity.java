/*
 * Profile edit form. The "user" parcelable extra fills in the nama, email, alamat and alias
 * fields. Without that extra the activity finishes at once and none of the setup runs. The toolbar
 * navigation and the save button share EditProfilClickListener, told apart by 0 and 1, and both
 * hold this activity.
 */
package com.m23.qitakomgrosir.activity;

import app.listeners.EditProfilClickListener;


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

public class EditProfilActivity extends BaseActivity {
    public static final int NONE;

    public UserModel user;
    public MaterialToolbar toolbar;
    public TextInputLayout namaLayout;
    public TextInputLayout alamatLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout aliasLayout;
    public MaterialButton saveButton;
    public RequestQueue session;

    static {
        NONE = 0;
    }

    /**
     * The base back handling runs first, then finish closes the screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_profil);
        // The extra is checked before any view is looked up, so the early return skips every other
        // setup step.
        if (this.getIntent().hasExtra("user")) {
            this.user = this.getIntent().getExtras().getParcelable("user");
        } else {
            // finish does not return, so stop here when there is no "user" extra.
            this.finish();
            return;
        }

        this.toolbar = (MaterialToolbar)this.findViewById(R.id.toolbar);
        this.namaLayout = (TextInputLayout)this.findViewById(R.id.layout_nama);
        this.emailLayout = (TextInputLayout)this.findViewById(R.id.layout_email);
        this.alamatLayout = (TextInputLayout)this.findViewById(R.id.layout_alamat);
        this.aliasLayout = (TextInputLayout)this.findViewById(R.id.layout_alias);
        this.saveButton = (MaterialButton)this.findViewById(R.id.btnSubmitBasicInfo);
        // The shared RequestQueue comes from the AppContainer singleton and is stored on this
        // activity.
        this.session = AppContainer.getInstance(this).session;

        this.toolbar.setNavigationOnClickListener(new EditProfilClickListener(this, 0));
        this.toolbar.setTitle(this.getString(R.string.edit_profil));

        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, this.toolbar);
        AppUtils.styleButton(this, this.saveButton);
        // All four input layouts are styled together in one call. Each one must already be
        // assigned by the lookups above.
        AppUtils.styleTextInputLayouts(this, new TextInputLayout[]{this.namaLayout, this.emailLayout, this.alamatLayout, this.aliasLayout});

        // A null field from the user shows as an empty input, since TextView treats null text as
        // empty.
        this.namaLayout.getEditText().setText(this.user.getNama());
        this.emailLayout.getEditText().setText(this.user.getEmail());
        this.alamatLayout.getEditText().setText(this.user.getAlamat());
        this.aliasLayout.getEditText().setText(this.user.getAlias());
        // Save uses argument 1, while the toolbar navigation above uses 0.
        this.saveButton.setOnClickListener(new EditProfilClickListener(this, 1));
    }
}
