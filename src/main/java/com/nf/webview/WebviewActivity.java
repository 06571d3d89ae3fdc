/*
 * Shows a URL from the launching intent in a WebView with JavaScript and DOM storage turned on.
 * The intent can also carry a serializable WebCallback, told through onOpened during creation, and
 * a closeMode: 1 shows a back button, and any other value shows a close button. Link loads are
 * offered to UrlHandler first, and downloads go to DownloadHandler. Leaving the activity by back
 * or close resets the splash controller's webViewOpen flag.
 */
package com.nf.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.locator.ServiceLocator;

import com.unity3d.player.R;

import com.nf.webview.DownloadHandler;
import com.nf.webview.UrlHandler;
import com.nf.webview.WebCallback;

public class WebviewActivity extends Activity {
    /**
     * Used when the intent has no closeMode extra; any value other than 1 selects the close
     * button.
     */
    public static final int DEFAULT_MODE = 0;
    public Button closeButton;
    public Button backButton;
    public View closeView;
    public WebCallback webCallback = null;
    public WebView webView;


    /**
     * Back first steps through the WebView history. The activity closes, and webViewOpen is reset,
     * only when there is no WebView or no page to go back to.
     */
    @Override
    public final void onBackPressed() {
        if (webView == null) {
            super.onBackPressed();
            //需要设置标记
            ServiceLocator.getSplashController().webViewOpen = false;
        }
        else {
            if (webView.canGoBack())
                webView.goBack();
            else {
                super.onBackPressed();
                //需要设置标记
                ServiceLocator.getSplashController().webViewOpen = false;
            }
        }
    }



    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        WebViewClient client = new WebViewClient() {
            // A URL that UrlHandler handles, or one for which it throws, is not loaded in the
            // WebView; all other URLs get the default WebViewClient behaviour.
            @Override
            public final boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
                String url = request.getUrl().toString();
                try {
                    if (UrlHandler.handle(WebviewActivity.this, url)) {
                        return true;
                    }
                } catch (Throwable ignored) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        webView.setWebViewClient(client);
        webView.setDownloadListener(new DownloadHandler(this));
        //获取Intent，获取相关数据

        Intent intent = getIntent();
        // Android 13 (TIRAMISU) adds the typed getSerializableExtra; older versions use the
        // untyped call with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webCallback = intent.getSerializableExtra("webCallBack", WebCallback.class);
        } else {
            webCallback = (WebCallback) intent.getSerializableExtra("webCallBack");
        }
        if (webCallback != null)
            webCallback.onOpened();
        //Obtain the custom close button view, set the color and layout parameters
        closeView = findViewById(R.id.close_view);
        // Rounded background for the close area; the alpha byte 0x99 in the ARGB colour makes the
        // black partly transparent.
        GradientDrawable newDrawable = new GradientDrawable();
        newDrawable.setCornerRadius(getResources().getDimension(R.dimen.close_view_corner_radius));
        newDrawable.setColor(0x99000000);
        closeView.setBackground(newDrawable);
        //Obtain the close and back buttons
        closeButton = findViewById(R.id.close_view_btn);
        backButton = findViewById(R.id.back_btn);


        int closeMode = intent.getIntExtra("closeMode", WebviewActivity.DEFAULT_MODE);
        if (closeMode == 1) {
            // In mode 1 the back button goes through onBackPressed, so it walks the page history
            // before it closes the activity.
            backButton.setOnClickListener(view -> {
                onBackPressed();
            });
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
        else {
            // The close button ends the activity at once and skips any WebView history.
            closeButton.setOnClickListener(view ->
            {
                finish();
                //需要设置标记
                ServiceLocator.getSplashController().webViewOpen = false;
            });
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Loaded last, after the client and download listener are set, so the first page load
        // already goes through them.
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }


}
