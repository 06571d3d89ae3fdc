/*
 * Runnable posted to the main thread that performs one action, chosen by its kind number, on the
 * Object slots it was built with. Each slot is cast to the type that kind expects, so a wrong
 * pairing fails with ClassCastException only when the runnable runs. Kind 11 reads the activity
 * from the SplashAdController at run time.
 */
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.applovin.impl.sdk.a0_2;
import com.nf.service.SplashAdController;
import com.nf.webview.WebviewActivity;

import app.util.Logger;

/**
 * Project dispatcher (not an AppLovin class): one main-thread action on target, chosen by kind.
 * Kind 11 opens the policy or subscription page arg (arg2 names which one) in the in-app
 * WebviewActivity with the close-button mode, and marks the controller's webViewOpen, which
 * WebviewActivity clears when it closes. When the activity cannot be started, it falls back to
 * opening the URL in an outside app, as a0_2 kind 28 does. Any other kind does nothing.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public c_2(int kind, Object target, Object arg, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11 -> {
                SplashAdController controller = (SplashAdController) target;
                String url = (String) arg;
                Activity activity = controller.activity;
                // String.valueOf keeps a null arg2 printable as "null" in the log.
                Logger.debug("nf_common_lib", "open webview ", String.valueOf(arg2), " ", url);
                try {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("closeMode", WebviewActivity.DEFAULT_MODE);
                    activity.startActivity(intent);
                    // The flag is set only after startActivity returns, so a failed start leaves
                    // it unchanged.
                    controller.webViewOpen = true;
                } catch (ActivityNotFoundException e) {
                    // The post has already returned, so the caller's catch cannot see this; the
                    // caller's fallback runs here instead.
                    Logger.error("nf_common_lib", e);
                    // launching is set before a0_2 runs, as a0_2 expects of its callers; a0_2
                    // clears it again if no outside app takes the URL either.
                    controller.launching = true;
                    new a0_2(28, controller, url).run();
                }
            }
            default -> {
            }
        }
    }
}
