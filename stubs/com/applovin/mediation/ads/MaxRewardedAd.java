// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK): one instance per ad unit; loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed, revenue, video start/complete, the reward (unless AppLovinSdk.rewardGranted is false) and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    public Activity activity;
    public MaxRewardedAdListener listener;
    public MaxAdRevenueListener revenueListener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId);
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    @Override
    MaxAdListener adListener() {
        return listener;
    }

    public void showAd() {
        MaxAd ad = takeLoaded(null);
        if (ad == null) {
            return;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
            }
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
        handler.post(() -> {
            if (listener != null) {
                if (AppLovinSdk.rewardGranted) {
                    listener.onRewardedVideoCompleted(ad);
                    listener.onUserRewarded(ad, new MaxReward() {
                    });
                }
                listener.onAdHidden(ad);
            }
        });
    }

    /** The shared instance of the ad unit is dropped; getInstance makes a new one. */
    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
