/*
 * Wraps an AppLovin MAX interstitial: initAd creates it, routes its callbacks into AdInterface
 * hooks and MaxAdLib tracking, then requests the first ad. A failed load, a failed display and a
 * close each call TryLoadAd, so another ad is requested after each attempt ends. The first load
 * may go through MaxAdLib's Amazon library, and later loads go to MAX directly. showAd records the
 * place, checks readiness and posts the actual display through ServiceLocator.
 */
package com.nf.applovin.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.locator.ServiceLocator;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.nf.ad.AdInterface;
import com.nf.model.NFParamAd;
import com.nf.notification.NFNotification;

import app.util.Logger;
import app.util.StringUtils;

import app.tasks.AdSdkActionRunnable;

import com.nf.applovin.MaxAdLib;

public class AdInterstitial extends AdInterface {
    public MaxInterstitialAd maxInterstitial;
    /**
     * Cleared by the first Amazon load, so Amazon is tried at most once per instance.
     */
    public boolean canLoadAmazon = true;
    public InterstitialLoadCallback loadCallback;


    public AdInterstitial(Activity activity, NFParamAd nfParamAd, int type) {
        super(activity, nfParamAd, type);
    }

    @Override
    public void initAd() {
        // Guards against a second init; rolled back when there is no activity so a later call can
        // retry.
        if (mIsInit) return;
        mIsInit = true;
        if (mActivity == null) {
            mIsInit = false;
            return;
        }
        Logger.info("nf_max_lib", Logger.fromInt(mType), " initAd");
        maxInterstitial = new MaxInterstitialAd(this.GetAdUnitId(), mActivity);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdLoaded: Loaded successfully ", ad.getAdUnitId());

                onAdSdkLoaded(ad.getNetworkName());

            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, MaxError error) {
                Logger.warn(Logger.fromInt(mType), " onAdLoadFailed: code :", Logger.fromInt(error.getCode()), error.getMessage(), "adUnitId: ", adUnitId);
                onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());
                MaxAdLib.getInstance().reportLoadError(error, mType);
                TryLoadAd(0L);//重试机制
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.warn(Logger.fromInt(mType), " onAdDisplayFailed: code :", Logger.fromInt(error.getCode()), error.getMessage(), "adUnitId: ", ad.getAdUnitId());

                onSdkImpressionFailed(ad.getNetworkName(), String.valueOf(error.getCode()), error.getMessage());
                TryLoadAd(0L);//重试机制
                MaxAdLib.track(21, mType, getPlaceIdForDisplayFailure(AdInterstitial.this), true, ad);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdDisplayed: ", ad.getAdUnitId());

                // The impression value is revenue times 1000; e.g. revenue 0.002 reports 2.0.
                onAdSdkImpression(ad.getNetworkName(), ad.getRevenue() * 1000);
                MaxAdLib.track(18, mType, getPlaceIdForImpression(AdInterstitial.this), false, ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdClicked: ", ad.getAdUnitId());

                onAdSdkClick(ad.getNetworkName());
                MaxAdLib.track(9, mType, getPlaceIdForClick(AdInterstitial.this), false, ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdHidden: Closed  ", ad.getAdUnitId());

                // The close is tracked before onAdSdkClose and the reload request.
                MaxAdLib.track(1, mType, getPlaceIdForClose(AdInterstitial.this), true, ad);
                onAdSdkClose(ad.getNetworkName());
                TryLoadAd(0L);//重试机制
            }
        });
        // Revenue is forwarded as the SDK gives it, unlike the scaled impression value above.
        maxInterstitial.setRevenueListener(ad -> {
            onAdSdkRevenue(ad.getNetworkName(), ad.getRevenue());
            MaxAdLib.track(17, mType, getPlaceIdForRevenue(AdInterstitial.this), false, ad);
        });
        // 加载首个广告
        loadAd();
    }

    @Override
    public void loadAd() {
        if (maxInterstitial != null) {
            Logger.info("nf_max_lib", Logger.fromInt(mType), " load: ");

            this.onLoad();
            // Only the MAX path calls onLoadBefore; the Amazon path hands its reused
            // InterstitialLoadCallback to the Amazon library instead of calling
            // maxInterstitial.loadAd.
            if (MaxAdLib.getInstance().amazonLib != null && canLoadAmazon) {
                canLoadAmazon = false;
                String amazonAppId = MaxAdLib.getInstance().ParaObject().getString("lib_amazon_int_unit_Id");
                if (loadCallback == null) {
                    loadCallback = new InterstitialLoadCallback();
                }
                MaxAdLib.getInstance().amazonLib.LoadInterstitial(amazonAppId, this.loadCallback);

            } else {
                this.onLoadBefore();
                maxInterstitial.loadAd();
            }

        }

    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before destroy so callbacks are unhooked from this object.
        if (maxInterstitial != null) {
            maxInterstitial.setListener(null);
            maxInterstitial.setRevenueListener(null);
            maxInterstitial.destroy();
            maxInterstitial = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean isReady(final int type, final String location) {
        // Checks run in order: already-shown status, new-user rule, cooldown, then the SDK's own
        // readiness; type and location are ignored.
        if (this.CheckShowEdStatus()) return false;

        if (checkNewUser()) return false;

        if (!checkCd()) return false;

        return maxInterstitial != null && maxInterstitial.isReady();
    }

    @Override
    public void showAd(final String place) {
        try {
            // 是否已显示完成
            if (this.CheckShowEdStatus()) {
                MaxAdLib.track(22, mType, mPlaceId, false, null);
                return;
            }

            // An empty place keeps the previous id; if none was ever set, the literal "null" is
            // used.
            if (!place.isEmpty()) {
                this.mPlaceId = place;
            }
            if (StringUtils.isEmpty(mPlaceId)) {
                mPlaceId = "null";
            }
            this.onAdShow();
            boolean ready = this.isReady();
            MaxAdLib.reportShow(8, mType, mPlaceId, false, null, ready);
            // Status 2 and mShowTime are recorded before the display is posted to ServiceLocator.
            if (mActivity != null && ready) {
                this.onAdShowReady();

                mAdStatus = 2;
                this.mShowTime = System.currentTimeMillis();

                ServiceLocator.getInstance().post(new AdSdkActionRunnable(this, 4));
            } else {
                // A missing activity or an unready ad is tracked with event 2 instead of being
                // shown.
                MaxAdLib.track(2, mType, mPlaceId, true, null);
            }

        } catch (Exception e) {
            // Any exception is logged and pushed to two notification channels rather than thrown
            // to the caller.
            Logger.error(e.getMessage());
            NFNotification.PushData("Firebase_Data_Log", "LogException", e);
            NFNotification.PushData("postCatchedException", "customize", e.getMessage());
        }
    }

    /**
     * The five place-id accessors all return mPlaceId, one per callback.
     */
    public static String getPlaceIdForDisplayFailure(AdInterstitial adInterstitial) {
        return adInterstitial.mPlaceId;
    }

    public static String getPlaceIdForRevenue(AdInterstitial adInterstitial) {
        return adInterstitial.mPlaceId;
    }

    public static String getPlaceIdForImpression(AdInterstitial adInterstitial) {
        return adInterstitial.mPlaceId;
    }

    public static String getPlaceIdForClose(AdInterstitial adInterstitial) {
        return adInterstitial.mPlaceId;
    }

    public static String getPlaceIdForClick(AdInterstitial adInterstitial) {
        return adInterstitial.mPlaceId;
    }


}
