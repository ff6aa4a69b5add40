/*
 * Tests the privacy policy screen. Its WebView must load the bundled privacy_policy.html asset,
 * and the progress bar follows the WebViewClient's start and finish callbacks. Tapping the
 * toolbar's up arrow finishes the activity.
 */
package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.eltevio.unitconverter.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void webViewLoadsShippedPageWithProgress() throws Exception {
        PrivacyPolicy a = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = a.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        try (InputStream page = a.getAssets().open("privacy_policy.html")) {
            // read returns -1 at end of stream, so a positive first byte shows the asset exists
            // and is not empty.
            assertTrue(page.read() > 0);
        }

        View progress = a.findViewById(R.id.progress_bar);
        // The client's callbacks are called directly: starting shows the bar and finishing hides
        // it.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void upArrowCloses() {
        PrivacyPolicy a = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertTrue(a.getSupportActionBar() != null);
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which is where the up arrow sits.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(a.isFinishing());
    }
}
