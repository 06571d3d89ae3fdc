/*
 * Shows an AppLovin MAX native ad in a banner strip of fixed height, in a container chosen by ad
 * type. initAd builds the loader and its listeners, sizes and hides the container, and starts
 * loading. Each successful load releases the previous ad through onDestroy and keeps the view the
 * SDK returns in adView. loadState gates reloads and mAdStatus decides whether an arriving ad is
 * shown at once, as in the native ad class. Attaching the view is handed to an AdSdkActionRunnable
 * posted through ServiceLocator, while closeAd hides the container itself.
 */
package com.nf.applovin.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.locator.ServiceLocator;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.nf.ad.AdInterface;
import com.nf.model.NFParamAd;
import com.unity3d.player.R;

import app.tasks.AdSdkActionRunnable;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;

import com.nf.applovin.MaxAdLib;

public class AdNativeBanner extends AdInterface {
    public MaxNativeAdLoader loader;
    /**
     * Set only by onNativeAdLoaded, to the view the SDK returned, because loadAd passes no view;
     * null means no ad can be shown.
     */
    public MaxNativeAdView adView;
    public ViewGroup bannerContainer;
    public MaxAd loadedAd;
    /**
     * The initial 2 lets the first loadAd pass its reload check.
     */
    public int loadState = 2;

    public AdNativeBanner(Activity activity, NFParamAd param, int type) {
        super(activity, param, type);
    }

    @Override
    public final void initAd() {
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        // Stays 0 if the integer resource lookup below throws, which gives the container zero
        // height.
        int bannerHeightDp = 0;
        if (mActivity == null) {
            mIsInit = false;
            return;
        }

        Logger.info("nf_max_lib", Logger.fromInt(mType), " initAd");

        loader = new MaxNativeAdLoader(GetAdUnitId(), mActivity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                // Save ad for cleanup.
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onNativeAdLoaded Loaded successfully.: ", ad.getAdUnitId());
                onAdSdkLoaded(ad.getNetworkName());
                // Destroys and hides the previous ad before storing the new one, so at most one
                // MaxAd is held.
                onDestroy();
                loadedAd = ad;
                adView = nativeAdView;
                // A null view leaves the ad stored but unshowable, because showAd() returns before
                // posting.
                if(adView==null)
                    Log.e("nf_max_lib",Logger.fromInt(mType) + " The background configuration error of native banner scenes should choose small");
                // Status 1 completes a show requested before loading finished; status 2 puts the
                // new ad into a banner that is already visible.
                if (getAdStatus(AdNativeBanner.this) == 1)
                    showAd();
                else if ((getCurrentAdStatus(AdNativeBanner.this) == 2)) {
                    onAdShow();
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(@NonNull final String adUnitId, @NonNull MaxError error) {
                Logger.error("nf_max_lib", Logger.fromInt(mType), " onNativeAdLoadFailed: code ", Logger.fromInt(error.getCode()), ",Message:", error.getMessage());
                // 4 makes the next loadAd skip its already-loaded check.
                loadState = 4;
                onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());
                MaxAdLib.getInstance().reportLoadError(error, mType);
                TryLoadAd(0);
            }

            @Override
            public void onNativeAdClicked(@NonNull final MaxAd ad) {
                // Optional click callback
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onNativeAdClicked: ", ad.getAdUnitId());
                onAdSdkClick(ad.getNetworkName());
            }

            @Override
            public void onNativeAdExpired(@NonNull final MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onNativeAdExpired: ", ad.getAdUnitId());
            }
        });
        loader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(@NonNull final MaxAd ad) {
                // Ad revenue paid. Use this callback to track user revenue.
                onAdSdkRevenue(ad.getNetworkName(), ad.getRevenue());
                MaxAdLib.track(17, mType, getPlaceId(AdNativeBanner.this), false, ad);
                // Each paid revenue event is reported twice, under codes 17 and 18, with the same
                // place id.
                MaxAdLib.track(18, mType, getPlaceIdForRevenue(AdNativeBanner.this), false, ad);
            }
        });

        // Type 8 uses the ad_native_banner container; every other type uses native_container_top.
        if (mType == 8)
            bannerContainer = mActivity.findViewById(R.id.ad_native_banner);
        else
            bannerContainer = mActivity.findViewById(R.id.native_container_top);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerContainer.getLayoutParams();

        // Configured banner height in dp, converted to pixels
        try {
            bannerHeightDp = DeviceUtils.application.getApplicationContext().getResources()
                    .getInteger(R.integer.lib_max_native_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ScreenUtils.displayMetrics == null) {
            ScreenUtils.displayMetrics = mActivity.getResources().getDisplayMetrics();
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: a resource value of
        // 50 at density 2.75 gives 137.5 + 0.5 = 138.0, so 138 pixels.
        layoutParams.height = (int) (ScreenUtils.displayMetrics.density * bannerHeightDp + 0.5F);

        if(bannerContainer!=null){
            // Kept hidden until a show attaches an ad.
            bannerContainer.setVisibility(View.GONE);
        }

        loadAd();
    }

    @Override
    public final void onDestroy() {
        // Also called from onNativeAdLoaded, so it releases only the held ad and keeps the loader
        // for later requests.
        if (loadedAd != null) {
            loader.destroy(loadedAd);
            loadedAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
        adView = null;
    }

    @Override
    public final void loadAd() {
        // A held view with loadState 0 means an unshown ad is ready, so nothing is requested; 2
        // after a show or 4 after a failure lets a request go out.
        if (loadState != 4) {
            if (adView != null && loadState != 2) {
                Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd: No need to reload.");
                mIsLoading = false;
                return;
            }
            Logger.debug("nf_max_lib", Logger.fromInt(mType), " loadAd:", Logger.fromInt(loadState));
        }
        if (mActivity == null || bannerContainer == null)
            return;

        loadState = 0;

        Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd:");

        // Unlike the native ad, nothing is released here, so the old ad stays up until
        // onNativeAdLoaded replaces it.
        onLoad();
        onLoadBefore();
        loader.loadAd();
    }

    @Override
    public final boolean isReady(int placeId, String placeName) {
        // Reads mIsLoaded from the base class and ignores both arguments.
        return mIsLoaded;
    }


    @Override
    public final void showAd(String placeId) {
        if (mAdStatus == 2) {
            return;
        }

        // An empty id keeps the previous place; if there was none, the string "null" is stored.
        if (!placeId.isEmpty())
            mPlaceId = placeId;
        if (StringUtils.isEmpty(mPlaceId))
            mPlaceId = "null";

        mAdStatus = 1;
        onAdShow();

        // When not loaded, the instance is passed to MaxAdLib.ChangeScene; the pending status 1
        // still lets onNativeAdLoaded show the ad when it arrives.
        if (mIsLoaded) {
            showAd();
        } else {
            MaxAdLib.getInstance().ChangeScene(this);
        }

    }

    @Override
    public final void showAd() {
        mAdStatus = 2;
        // loadState 2 permits the next loadAd. The status is set before the null checks, so an ad
        // that arrives later is still displayed.
        loadState = 2;
        onAdShowReady();
        if (mActivity == null || bannerContainer == null || adView == null)
            return;
        ServiceLocator.getInstance().post(new AdSdkActionRunnable(this, 5));
    }

    @Override
    public final void closeAd() {
        // Status 3 is set in every case, which also cancels a pending show.
        if (mAdStatus == 2) {
            onAdClose();
            if (bannerContainer != null) {
                ServiceLocator.getInstance().post(() -> {
                    bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                });
            }

        }
        mAdStatus = 3;
    }


    /**
     * Static accessors for the anonymous listeners; both place-id accessors return mPlaceId, and
     * both status accessors return mAdStatus.
     */
    public static String getPlaceId(AdNativeBanner ad) {
        return ad.mPlaceId;
    }

    public static String getPlaceIdForRevenue(AdNativeBanner ad) {
        return ad.mPlaceId;
    }

    public static int getAdStatus(AdNativeBanner ad) {
        return ad.mAdStatus;
    }

    public static int getCurrentAdStatus(AdNativeBanner ad) {
        return ad.mAdStatus;
    }
}
