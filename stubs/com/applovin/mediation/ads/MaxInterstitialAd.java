// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed, revenue and hidden (display failed when AppLovinSdk.displayError is set).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public MaxAd loadedAd;
    public int loads;
    public int shows;
    public boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        loads++;
        handler.post(() -> {
            MaxError error = AppLovinSdk.loadError;
            if (error != null) {
                loadedAd = null;
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
            } else {
                loadedAd = new MaxAdImpl(adUnitId);
                if (listener != null) listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null || AppLovinSdk.displayError != null) {
            MaxAd failed = ad != null ? ad : new MaxAdImpl(adUnitId);
            MaxError error = ad != null ? AppLovinSdk.displayError : new MaxErrorImpl(-24, "Ad not ready");
            handler.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(failed, error);
            });
            return;
        }
        shows++;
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
