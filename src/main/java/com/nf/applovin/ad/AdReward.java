/*
 * Wraps an AppLovin MAX rewarded ad. initAd gets the MaxRewardedAd for the unit id and attaches
 * listeners that pass each SDK event to the base-class hooks and to MaxAdLib tracking, then starts
 * the first load. rewardGranted links onUserRewarded to onAdHidden, so each close is tracked as
 * rewarded or not. Hiding, load failure and display failure each request another load through
 * TryLoadAd. loadAd may first send a single interstitial load through MaxAdLib's amazonLib,
 * guarded by interstitialPending, and showAd checks readiness with the SDK and posts the display
 * through ServiceLocator.
 */
package com.nf.applovin.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.locator.ServiceLocator;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.nf.ad.AdInterface;
import com.nf.model.NFParamAd;

import app.util.Logger;
import app.util.StringUtils;

import com.nf.applovin.MaxAdLib;

public class AdReward extends AdInterface {
    public MaxRewardedAd rewardedAd;

    /**
     * True until the first loadAd that finds amazonLib set; that call loads the interstitial
     * instead of a rewarded ad, and later calls go straight to the rewarded request.
     */
    public boolean interstitialPending = true;

    /**
     * Created on first use in loadAd and reused after that.
     */
    public RewardInterstitialCallback interstitialCallback;

    public AdReward(Activity activity, NFParamAd param, int type) {
        super(activity, param, type);
        // Starts as not loading, whatever the base constructor set.
        this.mIsLoading = false;
    }

    /**
     * Set by onUserRewarded, then read and cleared by onAdHidden, so each display starts without a
     * reward.
     */
    public boolean rewardGranted = false;

    @Override
    public final void initAd() {
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        // Clearing the flag lets a later initAd retry once an activity exists.
        if (mActivity == null) {
            mIsInit = false;
            return;
        }

        Logger.info("nf_max_lib", Logger.fromInt(mType), " initAd");

        // An exception during setup is printed and swallowed while mIsInit stays true, so initAd
        // will not retry. If rewardedAd was never assigned, loadAd does nothing and isReady
        // returns false.
        try {
            rewardedAd = MaxRewardedAd.getInstance(GetAdUnitId(), mActivity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(@NonNull final MaxAd maxAd) {
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdLoaded: successfully: ", maxAd.getAdUnitId());
                    onAdSdkLoaded(maxAd.getNetworkName());
                }

                @Override
                public void onAdDisplayed(@NonNull final MaxAd maxAd) {
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdDisplayed: ", maxAd.getAdUnitId());
                    // The revenue of this one impression is multiplied by 1000 to give a
                    // per-thousand figure; for example 0.002 becomes 2.0.
                    onAdSdkImpression(maxAd.getNetworkName(), maxAd.getRevenue() * 1000);
                    MaxAdLib.track(18, mType, getPlaceIdForImpression(AdReward.this), false, maxAd);
                }

                @Override
                public void onAdHidden(@NonNull final MaxAd maxAd) {
                    // rewarded ad is hidden. Pre-load the next ad
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdHidden: Closed ", maxAd.getAdUnitId(), " ");

                    // The flag picks the event: code 1 for a rewarded close, code 15 for a close
                    // without reward. It only counts if onUserRewarded ran before this callback.
                    if (rewardGranted) {
                        MaxAdLib.track(1, mType, getPlaceIdForReward(AdReward.this), true, maxAd);
                    } else {
                        MaxAdLib.track(15, mType, getPlaceIdForClose(AdReward.this), true, maxAd);
                    }
                    onAdSdkClose(maxAd.getNetworkName());
                    rewardGranted = false;
                    // The flag is reset before the next load is requested, so the next display
                    // starts without a reward.
                    TryLoadAd(-1);
                }

                @Override
                public void onAdClicked(@NonNull final MaxAd maxAd) {
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdClicked: ", maxAd.getAdUnitId());
                    MaxAdLib.track(9, mType, getPlaceIdForClick(AdReward.this), false, maxAd);
                    onAdSdkClick(maxAd.getNetworkName());
                }

                @Override
                public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
                    Logger.warn(Logger.fromInt(mType), " onAdLoadFailed code :", Logger.fromInt(error.getCode()), error.getMessage(), " adUnitId: ", adUnitId);

                    onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());

                    MaxAdLib.getInstance().reportLoadError(error, mType);
                    TryLoadAd(0);
                }

                @Override
                public void onAdDisplayFailed(@NonNull final MaxAd maxAd, @NonNull final MaxError error) {
                    Logger.warn(Logger.fromInt(mType), " onAdDisplayFailed: code :", Logger.fromInt(error.getCode()), error.getMessage(), " adUnitId: ", maxAd.getAdUnitId());
                    onSdkImpressionFailed(maxAd.getNetworkName(), String.valueOf(error.getCode()), error.getMessage());

                    // A display failure is handled like a load failure: another load is requested
                    // with the same argument 0.
                    TryLoadAd(0);
                    MaxAdLib.track(21, mType, getPlaceIdForDisplayFailure(AdReward.this), true, maxAd);
                }

                @Override
                public void onUserRewarded(@NonNull final MaxAd maxAd, @NonNull final MaxReward maxReward) {
                    // Rewarded ad was displayed and user should receive the reward
                    rewardGranted = true;
                    Logger.info("nf_max_lib", Logger.fromInt(mType), " onUserRewarded: Distribute rewards.");
                    onAdSdkRewarded(maxAd.getNetworkName());
                }

                @Override
                public void onRewardedVideoStarted(@NonNull final MaxAd maxAd) {
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onRewardedVideoStarted: ", maxAd.getAdUnitId());
                    MaxAdLib.track(11, mType, getPlaceIdForVideoStart(AdReward.this), false, maxAd);
                }

                @Override
                public void onRewardedVideoCompleted(@NonNull final MaxAd maxAd) {
                    Logger.debug("nf_max_lib", Logger.fromInt(mType), " onRewardedVideoCompleted: ", maxAd.getAdUnitId());
                    MaxAdLib.track(20, mType, getPlaceIdForVideoCompleted(AdReward.this), false, maxAd);
                }
            });

            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(@NonNull final MaxAd ad) {
                    // Ad revenue paid. Use this callback to track user revenue.
                    onAdSdkRevenue(ad.getNetworkName(), ad.getRevenue());
                    MaxAdLib.track(17, mType, getPlaceIdForRevenue(AdReward.this), false, ad);
                }
            });

            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before destroy so no further SDK callbacks reach this object.
        // rewardedAd then stays null, so loadAd does nothing, isReady returns false, and initAd
        // does not recreate it because mIsInit remains set.
        if (rewardedAd != null) {
            rewardedAd.setListener(null);
            rewardedAd.setRevenueListener(null);
            rewardedAd.destroy();
            rewardedAd = null;
        }

        super.onDestroy();
    }

    @Override
    public final void loadAd() {
        // Cleared on every call, even when rewardedAd is null and no request is made.
        mIsLoaded = false;
        if (rewardedAd != null) {
            Logger.info("nf_max_lib", Logger.fromInt(mType), " load: ");
            onLoad();

            // This branch runs at most once per instance. It clears interstitialPending and reads
            // the unit id from MaxAdLib's ParaObject under lib_amazon_int_unit_Id. It also skips
            // rewardedAd.loadAd, so the rewarded request waits for the next loadAd call.
            if (MaxAdLib.getInstance().amazonLib != null && interstitialPending) {
                interstitialPending = false;
                String placeId = MaxAdLib.getInstance().ParaObject().getString("lib_amazon_int_unit_Id");


                if (interstitialCallback == null) {
                    interstitialCallback = new RewardInterstitialCallback();
                }
                MaxAdLib.getInstance().amazonLib.LoadInterstitial(placeId, interstitialCallback);
            } else {
                onLoadBefore();
                rewardedAd.loadAd();
            }


        }
    }

    @Override
    public final boolean isReady(int placeId, String placeName) {
        // Asks the SDK directly instead of using mIsLoaded, and ignores both arguments.
        if (rewardedAd != null)
            return rewardedAd.isReady();
        return false;
    }

    @Override
    public final void showAd(String placeId) {
        try {
            mPlaceId = placeId;
            // An empty id is stored as the literal "null", so the tracking below gets a non-empty
            // place.
            if (StringUtils.isEmpty(placeId))
                mPlaceId = "null";
            boolean isReady = isReady(1, mPlaceId);

            // The show attempt is reported with its readiness before branching, so both outcomes
            // are recorded.
            MaxAdLib.reportShow(8, mType, mPlaceId, false, null, isReady);

            onAdShow();
            if (isReady) {

                onAdShowReady();

                // The SDK display call is posted through ServiceLocator, not made inline;
                // rewardedAd is read only when the posted task runs.
                ServiceLocator.getInstance().post(() -> rewardedAd.showAd());
            } else {
                // When the ad is not ready, the attempt is tracked with code 2 and nothing is
                // displayed.
                MaxAdLib.track(2, mType, mPlaceId, true, null);
            }
        } catch (Exception e) {
            // Any exception during the show is tracked with code 7 and logged instead of being
            // thrown on.
            MaxAdLib.track(7, mType, mPlaceId, true, null);
            Logger.error("nf_max_lib", e);
        }
    }

    /**
     * Static accessors used by the listeners. Each returns mPlaceId, so every tracked event
     * carries the place from the latest showAd.
     */
    public static String getPlaceIdForVideoStart(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForVideoCompleted(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForClick(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForDisplayFailure(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForRevenue(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForImpression(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForReward(AdReward ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForClose(AdReward ad) {
        return ad.mPlaceId;
    }
}
