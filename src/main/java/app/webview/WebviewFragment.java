/*
 * Shows a web page in a frameless dialog. onAttach keeps the context, onCreate sets the style, and
 * onCreateView inflates the layout, wires the toolbar and WebView, and loads the "url" argument.
 */
package app.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;

import app.adapter.OnClickDispatcher;
import app.listeners.WebClientCallback;

/**
 * Full-screen dialog that opens a web page inside the app, e.g. the payment link of a payment
 * (argument "url"). The toolbar's back arrow closes it.
 */
public class WebviewFragment extends DialogFragment {
    public Context context;
    public MaterialToolbar toolbar;
    public WebView webView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created. STYLE_NO_FRAME with AppTheme
        // drops the dialog frame so the content fills the window.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new OnClickDispatcher(14, this));
        webView = view.findViewById(R.id.webview);
        // Scripts are enabled before loadUrl, so the page's JavaScript runs from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClientCallback(2, this));
        Bundle args = getArguments();
        // With no arguments or no "url" string, nothing is loaded and the WebView stays empty.
        if (args != null && args.getString("url") != null) {
            webView.loadUrl(args.getString("url"));
        }
        return view;
    }
}
