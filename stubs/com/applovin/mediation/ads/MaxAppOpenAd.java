// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): loads answer on the main looper (success unless AppLovinSdk.loadError is set); a show reports displayed and hidden.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public final Context context;
    public MaxAdListener listener;
    public String lastPlacement;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    @Override
    MaxAdListener adListener() {
        return listener;
    }

    public void showAd(String placement) {
        lastPlacement = placement;
        MaxAd ad = takeLoaded(null);
        if (ad == null) {
            return;
        }
        handler.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
