/*
 * Turns a WebView download request into an ACTION_VIEW intent for its URL, so another app performs
 * the download and the WebView saves nothing.
 */
package com.nf.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.util.Logger;

/**
 * Downloads started in WebviewActivity are handed to an outside app (the browser) with
 * ACTION_VIEW. When no app handles the URL, the download is dropped and logged.
 */
public final class DownloadHandler implements DownloadListener {
    public final Activity activity;

    public DownloadHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // User agent, content disposition, MIME type and length are ignored; only the URL
            // reaches the intent.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app takes the URL, the error is logged and the download does not happen.
            Logger.error("nf_common_lib", e);
        }
    }
}
