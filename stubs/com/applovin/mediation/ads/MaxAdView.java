// Stand-in for com.applovin.mediation.ads.MaxAdView (AppLovin MAX SDK): a banner view (FrameLayout); loads answer on the main looper (success unless AppLovinSdk.loadError is set) with loaded then revenue paid; auto refresh is only a recorded flag.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public final Map<String, String> extraParameters = new HashMap<>();
    public MaxAdViewAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public MaxAd loadedAd;
    public boolean autoRefresh = true;
    public boolean destroyed;
    public int loads;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /**
     * Each load is filled unless AppLovinSdk.loadError is set, taking network and revenue from
     * AppLovinSdk's fields rather than from the ad service; revenue is reported right after
     * loaded.
     */
    public void loadAd() {
        loads++;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            MaxError error = AppLovinSdk.loadError;
            if (error != null) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            MaxAd ad = new MaxAdImpl(adUnitId);
            loadedAd = ad;
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    /**
     * Auto refresh here only sets a flag, and no timer ever reloads the banner, unlike the
     * AppLovin MAX SDK, which refreshes a shown banner on its own and has auto refresh on by
     * default.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
        removeAllViews();
    }
}
