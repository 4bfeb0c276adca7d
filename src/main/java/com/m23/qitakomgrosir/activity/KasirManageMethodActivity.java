/*
 * Payment-method settings screen with a ViewPager of two PaymentMethodFragment tabs, one with id
 * "lainnya" and one with "transfer", plus a QR preview and an upload button. onCreate sets the
 * session and Tools, makes a request answered by RekeningListener, and registers an image picker
 * and a back-press callback. uploadQrCode is a static helper that sends a multipart
 * updatePOSSettingQrCode request, with an optional PNG part, to a TaskDispatcher holding a
 * progress dialog.
 */
package com.m23.qitakomgrosir.activity;

import app.scan.ImagePickContract;

import helpers.EditTextHelper;

import app.listeners.RekeningListener;
import app.listeners.ActivityClickListener;
import app.listeners.ListenerRegistry;
import app.listeners.MethodListener;


import app.adapter.FragmentTabAdapter;
import app.adapter.HomeSectionAdapter;

import app.otp.PaymentMethodHost;
import app.otp.PaymentMethodFragment;

import api.BaseRequest;
import api.ApiRequest;
import api.FilePart;
import api.ApiClient;

import core.AppContainer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.TaskDispatcher;
import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import app.ui.dialog.DialogHelper;

import java.util.HashMap;

public class KasirManageMethodActivity extends AppCompatActivity implements PaymentMethodHost {
    public static final int DEFAULT_FLAG = 0;
    public RequestQueue session;
    public Tools tools;
    /** The same Tools, under the name the POS-setting reply reads (AdapterUpdateRunnable 14). */
    public Tools urlProvider;
 
    public MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HomeSectionAdapter tabAdapter;
    public HomeSectionAdapter methodsAdapter;
    public Bitmap qrBitmap;
    public ImageView qrPreview;
    public MaterialButton uploadButton;
    
    public ActivityResultLauncher imagePickerLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kasir_manage_method);
        
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        uploadButton = findViewById(R.id.button_primary);
        qrPreview = findViewById(R.id.qr_preview);
        
        AppContainer root = AppContainer.getInstance(this);
        session = root.dialogHelper;
        tools = new Tools();
        urlProvider = tools;

        toolbar.setTitle(getString(R.string.title_payment_methods));
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
        
        // tambah tab ke adapter
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), DEFAULT_FLAG);
        
        Fragment otherFragment = new PaymentMethodFragment();
        Bundle otherArgs = new Bundle();
        otherArgs.putString("id", "lainnya");
        otherFragment.setArguments(otherArgs);
        // Tabs appear in the order they are added: first the one titled "others", then the
        // transfer tab.
        pagerAdapter.addFragment(otherFragment, getString(R.string.title_others));
        
        Fragment transferFragment = new PaymentMethodFragment();
        Bundle transferArgs = new Bundle();
        transferArgs.putString("id", "transfer");
        transferFragment.setArguments(transferArgs);
        pagerAdapter.addFragment(transferFragment, getString(R.string.title_payment_transfer));
        
        // DEFAULT_FLAG is 0 here, but ViewPager treats any limit below 1 as 1, so one page on each
        // side of the current one is kept.
        viewPager.setOffscreenPageLimit(DEFAULT_FLAG);
        viewPager.setAdapter(pagerAdapter);
        // Takes its tab titles from the pager adapter, so it has to come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        
        OnBackPressedDispatcher backPressedDispatcher = this.getOnBackPressedDispatcher();
        
        // tambah back press handler
        backPressedDispatcher.addCallback(new ListenerRegistry(this));
        
        // Only construction runs, since the object is not kept; RekeningListener with int 1
        // handles the reply.
        new ApiRequest(this, session, new RekeningListener(this, 1), 12);
        
        imagePickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ImagePickContract(3), new MethodListener(this));
        
        uploadButton.setOnClickListener(new ActivityClickListener(this, 1));
        
    }

    /**
     * title is sent as the "pin" parameter, and a null qrBitmap sends the request with parameters
     * only and no file part. The session is read from the activity, so it must have finished
     * onCreate or session is still null.
     */
    public static void uploadQrCode(KasirManageMethodActivity activity, String title, Bitmap qrBitmap) {
        DialogHelper dialogHelper = new DialogHelper(activity, 2131231023, "Mohon Tunggu", "Sedang mengupload QRIS");
        RequestQueue session = activity.session;
        TaskDispatcher callback = new TaskDispatcher(activity, 15, dialogHelper);
        BaseRequest request = new ApiClient(activity);
        HashMap files = new HashMap<>();
        HashMap params = EditTextHelper.mapOf("pin", title);
        if (qrBitmap != null) {
            byte[] imageBytes = Tools.bitmapToBytes(qrBitmap);
            files.put("image", new FilePart("image.png", "image/*", imageBytes));
        }
        request.sendMultipart("updatePOSSettingQrCode", params, files, session, callback);
    }

}
