// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader (AppLovin MAX SDK): loads answer on the main looper (success unless AppLovinSdk.loadError is set) with the rendered view and revenue paid.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public final Activity activity;
    public MaxNativeAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public final List<MaxAd> destroyedAds = new ArrayList<>();
    public int loads;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Without a template the ad comes in the dashboard's "small" template view. */
    public void loadAd() {
        load(null);
    }

    /** The ad is rendered into the given template view, which comes back loaded. */
    public void loadAd(MaxNativeAdView template) {
        load(template);
    }

    private void load(MaxNativeAdView template) {
        loads++;
        handler.post(() -> {
            MaxError error = AppLovinSdk.loadError;
            if (error != null) {
                if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
                return;
            }
            MaxAd ad = new MaxAdImpl(adUnitId);
            MaxNativeAdView view = template != null ? template : new MaxNativeAdView("small", activity);
            if (listener != null) listener.onNativeAdLoaded(view, ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    /**
     * Only adds the ad to destroyedAds and releases nothing, unlike the SDK's destroy, which frees
     * the native ad's resources.
     */
    public void destroy(MaxAd ad) {
        destroyedAds.add(ad);
    }
}
