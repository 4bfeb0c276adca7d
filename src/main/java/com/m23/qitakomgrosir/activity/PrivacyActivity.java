package com.m23.qitakomgrosir.activity;

import app.listeners.ActivityFinishClickListener;
import app.listeners.WebClientCallback;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * The privacy policy page. The text names the app as &lt;appname&gt;; the page client puts the
 * app's name in its place once the page has loaded.
 */
public class PrivacyActivity extends AppCompatActivity {

    public MaterialToolbar toolbar;
    public WebView webView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        the_initializeActivityViews();
        the_initializeTopAppBar();
        the_setUpGeneralView();
        the_loadPolicy();
    }

    private void the_initializeActivityViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
    }

    private void the_initializeTopAppBar() {
        toolbar.setTitle(R.string.title_privacy);
        toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 8));
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
        AppUtils.styleToolbar(this, toolbar);
    }

    private void the_loadPolicy() {
        // The script that names the app needs JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClientCallback(0, this));
        // The text comes from a string resource, not the network. A null base URL loads the page
        // as about:blank, and UTF-8 is given so that non-ASCII text decodes correctly.
        webView.loadDataWithBaseURL(null, getString(R.string.privacy_policy_html), "text/html", "UTF-8", null);
    }
}
