/*
 * Runnable holding a kind number, a target and one argument, run later on the main thread; the
 * switch casts target and arg to the types the chosen kind needs. Kind 26 forwards the placement
 * to the splash ad's app-open ad. Kind 28 builds a view intent from the URL text and starts it
 * from the controller's activity.
 */
package com.applovin.impl.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.nf.applovin.ad.AdSplash;
import com.nf.service.SplashAdController;

import app.util.Logger;

/**
 * Project dispatcher (not an AppLovin class): one main-thread action on target, chosen by kind.
 * Kind 26 shows the app-open ad of an AdSplash for the placement arg. Kind 28 opens the URL arg
 * in an outside app (ACTION_VIEW) from the SplashAdController's activity; the caller has set
 * launching first, and it is cleared again when no app handles the URL. Any other kind does
 * nothing.
 */
public final class a0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a0_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26 -> ((AdSplash) target).appOpenAd.showAd((String) arg);
            case 28 -> {
                SplashAdController controller = (SplashAdController) target;
                try {
                    // Uri.parse accepts any text without checking it, so whether some app handles
                    // the URL is known only when startActivity runs.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) arg));
                    controller.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The post has already returned, so the caller's catch cannot see this.
                    controller.launching = false;
                    Logger.error("nf_common_lib", e);
                }
            }
            default -> {
            }
        }
    }
}
