/*
 * Account-deletion screen that shows the user passed in the intent through a data-binding layout
 * and colours the header card with the app's primary colour. The toolbar back arrow and the delete
 * button are wired to HapusAkunClickListener with ints 0 and 1. The user must arrive as a
 * Parcelable extra named "user"; getExtras() returns null when the intent carries no extras, so a
 * launch without it fails in onCreate.
 */
package com.m23.qitakomgrosir.activity;

import app.listeners.HapusAkunClickListener;


import app.binding.UserHeaderBinding;
import app.binding.UserStatsBinding;

import core.AppContainer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public class HapusAkunActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public MaterialButton deleteButton;
    public RequestQueue session;
    public UserHeaderBinding binding;
    public UserModel user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Inflated with a null parent and then passed to setContentView, so the binding's root
        // becomes the whole content view; the findViewById calls further down only work after
        // that.
        binding = (UserHeaderBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_hapus_akun, null, false);
        View view = binding.mRoot;
        setContentView(view);
        
        user = (UserModel) getIntent().getExtras().getParcelable("user");
        // set user ke binding lalu minta binding digambar ulang
        UserStatsBinding bindingImpl = (UserStatsBinding) binding;
        bindingImpl.user = user;
        // The dirty bit is set while holding a lock on the binding object, so the update is atomic
        // with any other code that locks on the same object; requestRebind then schedules the
        // layout to re-read user.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(8);
        bindingImpl.requestRebind();
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;

        toolbar = findViewById(R.id.toolbar);
        deleteButton = findViewById(R.id.button_delete);
    
        MaterialCardView bgUser = view.findViewById(R.id.body);
        // Color.parseColor throws IllegalArgumentException if the returned hex string cannot be
        // parsed.
        bgUser.setBackgroundColor(Color.parseColor(AppUtils.getPrimaryColorHex(this)));
    
        toolbar.setNavigationOnClickListener(new HapusAkunClickListener(this, 0));
        toolbar.setTitle(getString(R.string.title_delete_account));
    
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        AppUtils.styleButton(this, deleteButton);
    
        deleteButton.setOnClickListener(new HapusAkunClickListener(this, 1));
    }
}
