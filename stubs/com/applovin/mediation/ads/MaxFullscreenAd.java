// Stand-in for the shared base of the AppLovin MAX SDK's full-screen ads (interstitial, rewarded, app-open): loads answer on the main looper (success unless AppLovinSdk.loadError is set).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public abstract class MaxFullscreenAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    public MaxAd loadedAd;
    public int loads;
    public int shows;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    abstract MaxAdListener adListener();

    public void loadAd() {
        loads++;
        handler.post(() -> {
            MaxAdListener listener = adListener();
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

    /** Hands out the loaded ad once; with none, or with a display error, reports the failure and gives null. */
    MaxAd takeLoaded(MaxError displayError) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null || displayError != null) {
            MaxAd failed = ad != null ? ad : new MaxAdImpl(adUnitId);
            MaxError error = ad != null ? displayError : new MaxErrorImpl(-24, "Ad not ready");
            handler.post(() -> {
                MaxAdListener listener = adListener();
                if (listener != null) listener.onAdDisplayFailed(failed, error);
            });
            return null;
        }
        shows++;
        return ad;
    }
}
