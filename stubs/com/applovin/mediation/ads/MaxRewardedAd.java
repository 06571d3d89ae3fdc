// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK): one instance per ad unit; loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed, revenue, video start/complete, the reward (unless AppLovinSdk.rewardGranted is false) and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public Activity activity;
    public MaxRewardedAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public MaxAd loadedAd;
    public int loads;
    public int shows;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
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
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            MaxAd missing = new MaxAdImpl(adUnitId);
            handler.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(missing, new MaxErrorImpl(-24, "Ad not ready"));
            });
            return;
        }
        shows++;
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
