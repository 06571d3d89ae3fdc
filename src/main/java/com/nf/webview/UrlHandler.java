/*
 * Sorts a clicked URL by its scheme, so the WebView keeps web content and other links leave
 * through an intent.
 */
package com.nf.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Decides where a link clicked in WebviewActivity goes. Web pages (http, https, about, data,
 * javascript) stay in the WebView. Any other scheme (mailto:, tel:, market:, intent:, …) is handed
 * to an outside app, and the WebView does not load it. Throws ActivityNotFoundException when no app
 * handles it, which the caller also treats as handled.
 */
public final class UrlHandler {
    private UrlHandler() {
    }

    /** True when the URL was handed to an outside app, false when the WebView should load it. */
    public static boolean handle(Activity activity, String url) throws URISyntaxException {
        // A null URL, or one with no scheme such as a relative path, is left to the WebView.
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        // toLowerCase makes the match ignore case, so "HTTPS:" also stays in the WebView.
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "about":
            case "data":
            case "javascript":
                return false;
            case "intent": {
                // A malformed intent: URL makes parseUri throw URISyntaxException, which goes on
                // to the caller.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared and BROWSABLE added, the intent resolves
                // only by its action and data, to activities that accept browsable links.
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
                return true;
            }
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
        }
    }
}
