/*
 * Opens the web page of the KategoriMenuModel passed in the "menu" extra inside a WebView with
 * JavaScript and DOM storage enabled, and titles the toolbar with the menu's name. Page events go
 * to a WebClientCallback created with this activity and to a ChromeClient. Back walks through the
 * WebView's history and leaves the activity only when there is no earlier page.
 */
package com.m23.qitakomgrosir.activity;

import app.listeners.ActivityFinishClickListener;
import app.listeners.WebClientCallback;

import base.BaseActivity;

import web.ChromeClient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Halaman webview untuk menu.
 */
public class WebviewActivity extends BaseActivity {

    public KategoriMenuModel menu;

    public MaterialToolbar toolbar;
    public WebView webView;
    public WebSettings webSettings;
    /**
     * Created once per activity instance at construction, before onCreate runs, and installed on
     * the WebView in the_setUpWebView.
     */
    public final WebClientCallback webViewClient = new WebClientCallback(1, WebviewActivity.this);

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        the_initializeActivityViews();
        the_loadIntentExtras();
        // When the extra is missing, menu is null and finish() has run; stopping here keeps the
        // toolbar title and loadUrl from dereferencing it.
        if (isFinishing()) return;

        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_setUpWebView();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webview);
    }

    private void the_loadIntentExtras() {
        if(getIntent().hasExtra("menu"))
            menu = getIntent().getParcelableExtra("menu");
        else
            finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void the_setUpWebView() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ChromeClient(this));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Loading starts only after both clients and the settings are in place, so the first page
        // already runs with JavaScript enabled and goes through webViewClient.
        webView.loadUrl(menu.getWeburl());
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(menu.getNama());
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 10));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
    }
}
