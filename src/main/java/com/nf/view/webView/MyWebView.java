/*
 * WebView subclass that lets callers store a ScrollChangedCallback through a getter and a setter,
 * while scroll changes go to the WebView's own handling. Only the constructor that takes a Context
 * and an AttributeSet is declared, which is the one layout inflation uses.
 */
package com.nf.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyWebView extends WebView {

    public ScrollChangedCallback onScrollChangedCallback;

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }


    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }


    public static interface ScrollChangedCallback
    {
    }


    // 构造方法
    public MyWebView(@NonNull final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
    }
}
