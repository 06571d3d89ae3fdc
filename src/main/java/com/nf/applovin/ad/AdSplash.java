/*
 * Adapts an AppLovin MAX app-open ad to the shared AdInterface lifecycle. initAd builds the
 * MaxAppOpenAd once, attaches a listener that forwards each SDK callback to the matching
 * base-class hook, and starts the first load. After a load failure, a display failure or the ad
 * being closed, the listener calls TryLoadAd(0) so that a new ad is requested. showAd checks
 * isReady and, only when it passes, posts a message through ServiceLocator instead of showing the
 * ad itself.
 */
package com.nf.applovin.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.a0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.nf.ad.AdInterface;
import com.nf.model.NFParamAd;

import app.util.Logger;

import com.nf.applovin.MaxAdLib;

import app.locator.ServiceLocator;

public class AdSplash extends AdInterface {


    public AdSplash(Activity activity, NFParamAd nfParamAd, int type) {
        super(activity, nfParamAd, type);
        mIsLoading = false;
    }

    public MaxAppOpenAd appOpenAd;

    @Override
    public void initAd() {
        // mIsInit is set before the activity check and cleared again when the activity is null, so
        // a later call can retry; once setup succeeds, further calls do nothing.
        if (mIsInit) return;
        mIsInit = true;
        if (mActivity == null) {
            mIsInit = false;
            return;
        }

        Logger.info("nf_max_lib", Logger.fromInt(mType), " initAd");

        // appOpenAd stays null until this point, which is why loadAd and isReady both check it
        // first.
        appOpenAd =  new MaxAppOpenAd(GetAdUnitId(), mActivity);
        appOpenAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdLoaded: ", ad.getAdUnitId());
                onAdSdkLoaded(ad.getNetworkName());
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitIdentifier, @NonNull MaxError error) {
                Logger.error("nf_max_lib", Logger.fromInt(mType), " onAdLoadFailed: ", Logger.fromInt(error.getCode()));

                onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());
                MaxAdLib.getInstance().reportLoadError(error, mType);
                // A failed load leads straight into another attempt, so repeated failures keep
                // requesting through TryLoadAd(0).
                TryLoadAd(0);
            }


            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdDisplayed: ", ad.getAdUnitId());

                onAdSdkImpression(ad.getNetworkName(), 0);
                MaxAdLib.track(18, mType, mPlaceId, false, ad);
            }


            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                Logger.warn("nf_max_lib", Logger.fromInt(mType), " onAdDisplayFailed:");

                onSdkImpressionFailed(ad.getNetworkName(), String.valueOf(error.getCode()), error.getMessage());

                TryLoadAd(0);
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdHidden: ", ad.getAdUnitId());

                onAdSdkClose(ad.getNetworkName());

                TryLoadAd(0);
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdClicked: ", ad.getAdUnitId());

                onAdSdkClick(ad.getNetworkName());
            }
        });

        loadAd();
    }



    @Override
    public boolean isReady(int type, String placeId) {
        // The type and placeId arguments are not consulted; readiness needs the ad object to
        // exist, the SDK for this activity to be initialized and the ad itself to hold loaded
        // content.
        return appOpenAd != null
                && AppLovinSdk.getInstance(mActivity).isInitialized()
                && appOpenAd.isReady();
    }

    @Override
    public void loadAd() {
        if (appOpenAd != null) {
            Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd: ");
            onLoad();
            onLoadBefore();
            appOpenAd.loadAd();
        }
    }

    @Override
    public void showAd(String placeId) {
        if (mActivity != null) {
            Logger.debug("nf_max_lib", Logger.fromInt(mType), " showAd: ", placeId);
            onAdShow();
            // onAdShow is reported for every show request, while onAdShowReady and the posted
            // message happen only when an ad is ready; otherwise the call ends with nothing shown.
            if (isReady(1, placeId)) {
                // 展示
                onAdShowReady();
                ServiceLocator.getInstance()
                        .post(new a0_2(26, this, placeId));
            }
        }
    }
}
