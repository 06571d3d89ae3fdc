/*
 * Checks that the web screen opened by an intent loads its URL with JavaScript and DOM storage on,
 * and closes or steps back through history according to the closeMode extra. It also checks that
 * non-http links and downloads go to other activities. Each test builds the activity through open,
 * which passes the URL, the mode and an optional callback as extras. blocks drives the
 * WebViewClient the activity installed with a synthetic main-frame GET request. Closing must clear
 * the splash controller's webViewOpen flag, so the tests set that flag to true first to see it
 * drop.
 */
package com.nf.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import app.locator.ServiceLocator;
import com.nf.view.webView.MyWebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * Set by the callback handed to open; reset before use because it is static and outlives a
     * single test.
     */
    static boolean opened;

    static WebviewActivity open(int closeMode, WebCallback callback) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "https://example.com").putExtra("closeMode", closeMode).putExtra("webCallBack", callback);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /**
     * Returns what the installed WebViewClient answers for the URL: true means the activity
     * handled the URL itself and the WebView must not load it.
     */
    static boolean blocks(WebviewActivity web, String url) {
        return shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void webScreenLoadsItsPageAndClosesWithItsButton() {
        WebviewActivity web = open(0, null);
        assertTrue(web.webView instanceof MyWebView);
        assertEquals("https://example.com", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled() && web.webView.getSettings().getDomStorageEnabled());
        assertTrue(web.closeButton.isShown() && !web.backButton.isShown());
        assertEquals("Close", web.closeButton.getText().toString());
        // Set by hand so the click's effect can be seen: finishing the screen must put it back to
        // false.
        ServiceLocator.getSplashController().webViewOpen = true;
        web.closeButton.performClick();
        assertTrue(web.isFinishing());
        assertFalse(ServiceLocator.getSplashController().webViewOpen);
    }

    @Test
    public void backModeWalksHistoryThenCloses() {
        // Mode 1 shows the Back button, which steps back while the WebView has history and
        // finishes the activity once it has none.
        WebviewActivity web = open(1, null);
        assertTrue(web.backButton.isShown());
        assertEquals("Back", web.backButton.getText().toString());
        // With two entries the first click can step back, and the second finds nothing left and
        // closes the screen.
        shadowOf(web.webView).pushEntryToHistory("https://example.com/a");
        shadowOf(web.webView).pushEntryToHistory("https://example.com/b");
        web.backButton.performClick();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        ServiceLocator.getSplashController().webViewOpen = true;
        web.backButton.performClick();
        assertTrue(web.isFinishing());
        assertFalse(ServiceLocator.getSplashController().webViewOpen);
    }

    @Test
    public void linksDownloadsAndCallback() {
        opened = false;
        // The callback must already have run once setup() returns, before any link is tested.
        WebviewActivity web = open(0, () -> opened = true);
        assertTrue(opened);
        // An https link in the main frame is left to the WebView to load.
        assertFalse(blocks(web, "https://example.com/next"));
        // A mailto link is blocked and started as an activity carrying the same URI.
        assertTrue(blocks(web, "mailto:a@example.com"));
        assertEquals("mailto:a@example.com", shadowOf(web).getNextStartedActivity().getDataString());
        // A throwing handler (no app takes tel:) blocks the load too.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(blocks(web, "tel:123"));
        // Turned off again so the download intent below can start without a registered handler.
        shadowOf(web.getApplication()).checkActivities(false);
        // The download listener sends the file URL on as a started activity and does not load it
        // in the WebView.
        shadowOf(web.webView).getDownloadListener().onDownloadStart("https://example.com/f.zip", "", "", "application/zip", 1L);
        assertEquals("https://example.com/f.zip", shadowOf(web).getNextStartedActivity().getDataString());
    }
}
