// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed, revenue and hidden (display failed when AppLovinSdk.displayError is set).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public final Activity activity;
    public MaxAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    @Override
    MaxAdListener adListener() {
        return listener;
    }

    @Override
    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    /**
     * The ad reports displayed, then revenue, then hidden at once in two main-looper posts, unlike
     * the MAX SDK, which reports hidden only after the user closes the ad.
     */
    public void showAd() {
        MaxAd ad = takeLoaded(AppLovinSdk.displayError);
        if (ad == null) {
            return;
        }
        handler.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
