/*
 * WebViewClient whose behaviour is chosen by mode; target is the activity or fragment that owns
 * the web view. Mode 0 runs a script after each page load to put the app name into the page. Modes
 * 1 and 2 toast the SSL error text before the default handling. Mode 2 also catches navigation to
 * two server hosts and dismisses the fragment.
 */
package app.listeners;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.m23.qitakomgrosir.activity.PrivacyActivity;
import com.m23.qitakomgrosir.activity.WebviewActivity;

import app.webview.WebviewFragment;

public final class WebClientCallback extends WebViewClient {
   public final int mode;
   public final Object target;

   public WebClientCallback(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      switch(this.mode) {
      case 0:
         // Put the app name in place of the <appname> placeholder
         StringBuilder script = (new StringBuilder("javascript:(function(){document.body.innerHTML = document.body.innerHTML.replace('<appname>', '")).append(((PrivacyActivity)this.target).getString(2131951663));
         script.append("')})()");
         view.loadUrl(script.toString());
         super.onPageFinished(view, url);
         break;
      default:
         super.onPageFinished(view, url);
      }

   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      switch(this.mode) {
      case 1:
         Toast.makeText((WebviewActivity)this.target, error.toString(), Toast.LENGTH_SHORT).show();
         // The default handler still runs after the toast, so the load is cancelled as usual.
         super.onReceivedSslError(view, handler, error);
         break;
      case 2:
         Toast.makeText(((WebviewFragment)this.target).context, error.toString(), Toast.LENGTH_SHORT).show();
         super.onReceivedSslError(view, handler, error);
         break;
      default:
         super.onReceivedSslError(view, handler, error);
      }

   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      if(this.mode != 2) {
         // Modes other than 2 leave every URL to the default client.
         return super.shouldOverrideUrlLoading(view, request);
      } else {
         Uri url = request.getUrl();
         String host = url.getHost();
         boolean handled = false;
         // Links back to the app's own server are handled by the fragment
         if(host != null && (host.contains("appbackend.example") || host.contains("203.0.113.10"))) {
            ((WebviewFragment)this.target).dismiss();
            handled = true;
         }

         // Returning true stops the web view from loading that URL. Other hosts, or a URL with no
         // host, return false and load in the view.
         return handled;
      }
   }
}
