// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed and hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public final Context context;
    public MaxAdListener listener;
    public MaxAd loadedAd;
    public String lastPlacement;
    public int loads;
    public int shows;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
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

    public void showAd(String placement) {
        lastPlacement = placement;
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
            if (listener != null) listener.onAdDisplayed(ad);
        });
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
