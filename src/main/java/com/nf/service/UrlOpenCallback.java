/*
 * Ad-finish listener that acts when the ad closes with a non-empty url. It marks the splash
 * controller as launching and posts an a0_2, built from 28, the controller and the url, to the
 * main thread.
 */
package com.nf.service;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;

import com.applovin.impl.sdk.a0_2;

import app.callback.AdFinishListener;
import app.util.Logger;
import app.locator.ServiceLocator;

public final class UrlOpenCallback implements AdFinishListener {
    public final String url;

    public UrlOpenCallback(String url) {
        this.url = url;
    }

    @Override
    public final void onAdShow() {
    }

    @Override
    public final void onAdClose() {
        if (!TextUtils.isEmpty(url)) {
            SplashAdController controller=ServiceLocator.getSplashController();
            try {
                // launching is set first, so NFLifecycleObserver skips its resume ad meanwhile.
                // The catch resets it only if posting itself throws ActivityNotFoundException, not
                // when the posted task runs later.
                controller.launching = true;
                ServiceLocator.getMainThreadPoster().postOnMainAgain(new a0_2(28, controller, url));
            } catch (ActivityNotFoundException e) {
                controller.launching = false;
                Logger.error("nf_common_lib", e);
            }
        }
    }
}
