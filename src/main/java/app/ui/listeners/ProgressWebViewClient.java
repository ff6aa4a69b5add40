/*
 * Shows a progress bar while a WebView page loads and hides it when loading finishes.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class ProgressWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // GONE also frees the bar's space in the layout.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Each new page load shows the bar again.
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
