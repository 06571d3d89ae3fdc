// Stand-in for com.unity3d.services.core.webview.bridge.WebViewBridgeInterface (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import webmessage.ReplyProxy;
import webmessage.WebMessage;

public class WebViewBridgeInterface {
    public void onHandleInvocation(WebView webView, WebMessage message, Uri sourceUrl, boolean isOutgoingMessage, ReplyProxy replyProxy) {
        stubs.Calls.record("com.unity3d.services.core.webview.bridge.WebViewBridgeInterface.onHandleInvocation", this, webView, message, sourceUrl, isOutgoingMessage, replyProxy);
    }
}
