package web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.m23.qitakomgrosir.activity.WebviewActivity;

/**
 * Chrome client of the menu web page (WebviewActivity): while a page loads, the toolbar subtitle
 * shows how far it is; the subtitle goes away once the page is complete.
 */
public final class ChromeClient extends WebChromeClient {
    public final WebviewActivity activity;

    public ChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The toolbar may not be set when progress first arrives. Skipping avoids a
        // NullPointerException.
        if (activity.toolbar == null) {
            return;
        }
        // Example: 45 shows "Memuat... 45%", and 100 clears the subtitle.
        if (newProgress < 100) {
            activity.toolbar.setSubtitle("Memuat... " + newProgress + "%");
        } else {
            activity.toolbar.setSubtitle(null);
        }
    }
}
