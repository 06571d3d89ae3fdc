/*
 * Shows one AppLovin MAX native ad, rendered into a custom layout, inside the activity's
 * native_container view. initAd creates the loader, its listeners and a reusable MaxNativeAdView,
 * then starts the first load. loadAd and the load callback keep at most one ad, in loadedAd and
 * loadedAdView. loadState decides whether loadAd may request again: it is 0 from the start of a
 * load, 2 after a show and 4 after a failure. mAdStatus decides whether an arriving ad is shown at
 * once: it is 1 once a show is requested, 2 once shown and 3 once closed. showAd(AdParam)
 * positions and sizes the container, then hands on to showAd(String) and showAd(), which post the
 * view changes through ServiceLocator.
 */
package com.nf.applovin.ad;

import android.app.Activity;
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
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.nf.ad.AdInterface;
import com.nf.ad.AdParam;
import com.nf.model.NFParamAd;
import com.unity3d.player.R;

import app.util.ScreenUtils;
import app.util.Logger;
import app.util.StringUtils;

import com.nf.applovin.MaxAdLib;

public class AdNative extends AdInterface {

    /**
     * Created once in initAd and reused for every request; it also destroys each MaxAd that a
     * newer ad replaces.
     */
    public MaxNativeAdLoader loader;
    /**
     * Pre-inflated view built from the binder; every loader.loadAd call fills this same view.
     */
    public MaxNativeAdView adView;
    public ViewGroup bannerContainer;

    /**
     * The latest ad and the view the SDK filled for it; onDestroy releases the ad and clears the
     * view, so a null loadedAdView means nothing is ready to attach.
     */
    public MaxAd loadedAd;
    public MaxNativeAdView loadedAdView;
    /**
     * Starts at 2 so the first loadAd passes its reload check even though no ad exists yet.
     */
    public int loadState = 2;
    /**
     * Last applied position and pixel size; showAd(AdParam) compares against them so unchanged
     * values do not move or relayout the container.
     */
    public int posX, posY, widthPx, heightPx;

    public AdNative(Activity activity, NFParamAd param, int type) {
        super(activity, param, type);
    }

   
    @Override
    public final void initAd() {
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        // Without an activity the flag is cleared again, so a later initAd can retry instead of
        // staying marked as initialised with no loader.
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
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onNativeAdLoaded: Loaded successfully.: ", ad.getAdUnitId());
                onAdSdkLoaded(ad.getNetworkName());

                // Destroys the previous ad if a load completes while one is still held, so only
                // one MaxAd stays alive.
                if (loadedAd != null) {
                    loader.destroy(loadedAd);
                    loadedAd = null;
                }
                loadedAd = ad;
                loadedAdView = nativeAdView;
                // Both accessors read mAdStatus. Status 1 means showAd(String) was called before
                // the ad arrived, so the waiting show completes now. Status 2 means an ad is
                // already on screen, so the replacement is reported as a new show and attached in
                // its place. Any other status keeps the ad stored until showAd is called.
                if (getAdStatus(AdNative.this) == 1)
                    showAd();
                else if (getCurrentAdStatus(AdNative.this) == 2) {
                    onAdShow();
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(@NonNull final String adUnitId, @NonNull MaxError error) {
                Logger.error("nf_max_lib", Logger.fromInt(mType), " onNativeAdLoadFailed: code ", Logger.fromInt(error.getCode()), ",Message:", error.getMessage());
                onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());

                // Marks the failure so the next loadAd skips its already-loaded check and requests
                // again.
                loadState = 4;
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
                MaxAdLib.track(17, mType, getPlaceId(AdNative.this), false, ad);
            }
        });

        // findViewById returns null when the layout has no native_container; loadAd then returns
        // without requesting.
        bannerContainer = mActivity.findViewById(R.id.native_container);
        // Create native ad view with custom layout
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        adView = new MaxNativeAdView(binder, mActivity);
        loadAd();
    }

    @Override
    public final void onDestroy() {
        // Called by loadAd before each request as well as at teardown, so a reload leaves the
        // container hidden until the new ad is shown.
        if (loadedAd != null) {
            loader.destroy(loadedAd);
            loadedAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
        loadedAdView = null;
    }


    @Override
    public final void loadAd() {
        // Example: after a successful load loadState is still 0 and loadedAdView is set, so the
        // call returns early. Once showAd sets it to 2, or a failure sets 4, a new request goes
        // out.
        if (loadState != 4) {
            if (loadedAdView != null && loadState != 2) {
                Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd: No need to reload.");
                mIsLoading = false;
                return;
            }
            Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd:" + loadState);
        }
        if (mActivity == null || bannerContainer == null)
            return;

        loadState = 0;

        Logger.info("nf_max_lib", Logger.fromInt(mType), " loadAd:");
        onLoad();
        // Clearing the previous ad first leaves loadedAdView null during the request; a show made
        // meanwhile only sets status 2, and onNativeAdLoaded attaches the new ad when it arrives.
        onDestroy();
        onLoadBefore();
        loader.loadAd(adView);
    }

    @Override
    public final boolean isReady(int placeId, String placeName) {
        // Relies on mIsLoaded from the base class; this class never sets it and ignores both
        // arguments.
        return mIsLoaded;
    }

    @Override
    public final void showAd(AdParam param) {
        // The position is applied at once, not posted, and only when it differs from the last one.
        if (this.posX != param.mPosX || this.posY != param.mPosY) {
            this.posX = param.mPosX;
            this.posY = param.mPosY;
            bannerContainer.setX(param.mPosX);
            bannerContainer.setY(param.mPosY);
        }

        // Zero sizes fall back to 260 by 240 dp. Example: at density 2.0 these become 520 by 480
        // pixels; at density 2.625, 682.5 rounds to 683 and 630 stays 630.
        if (param.mWidth == 0)
            param.mWidth = 260;
        if (param.mHeight == 0)
            param.mHeight = 240;

        // Convert dp sizes to pixels
        if (ScreenUtils.displayMetrics == null) {
            ScreenUtils.displayMetrics = mActivity.getResources().getDisplayMetrics();
        }
        int widthPix = Math.round(ScreenUtils.displayMetrics.density * param.mWidth);
        if (ScreenUtils.displayMetrics == null) {
            ScreenUtils.displayMetrics = mActivity.getResources().getDisplayMetrics();
        }
        int heightPix = Math.round(ScreenUtils.displayMetrics.density * param.mHeight);

        // The layout params are written directly, and only the relayout and redraw are posted
        // through ServiceLocator.
        if (this.widthPx != widthPix || this.heightPx != heightPix) {
            this.widthPx = widthPix;
            this.heightPx = heightPix;
            bannerContainer.getLayoutParams().width = widthPx;
            bannerContainer.getLayoutParams().height = heightPx;
            ServiceLocator.getInstance().post(() -> {
                Logger.info("nf_max_lib", Logger.fromInt(mType), " showAd:layout:", String.valueOf(widthPx), "XX", String.valueOf(heightPx));
                bannerContainer.requestLayout();
                bannerContainer.postInvalidate();
            });

        }

        showAd(param.mCpPlaceId);

    }

    @Override
    public final void showAd(String placeId) {
        // An ad already on screen ignores further show requests, including ones with a new place
        // id.
        if (mAdStatus == 2) {
            return;
        }

        // An empty id keeps the previous mPlaceId; if none was ever set, the literal string "null"
        // is stored.
        if (!placeId.isEmpty())
            mPlaceId = placeId;
        if (StringUtils.isEmpty(mPlaceId))
            mPlaceId = "null";

        // Status 1 records a pending show, so onNativeAdLoaded completes it if the ad is not
        // loaded yet.
        mAdStatus = 1;
        onAdShow();

        if (mIsLoaded) {
            showAd();
        }

    }

    @Override
    public final void showAd() {
        // loadState 2 lets the next loadAd request a fresh ad. The status is set before the null
        // checks, so an ad that arrives later is still displayed.
        mAdStatus = 2;
        loadState = 2;
        onAdShowReady();

        if (mActivity == null || bannerContainer == null || loadedAdView == null)
            return;
        // The view change is posted through ServiceLocator instead of being done inline. A reload
        // that cleared the view before the post ran shows its own ad when that one arrives.
        ServiceLocator.getInstance().post(() -> {
            if (loadedAdView == null)
                return;
            bannerContainer.removeAllViews();
            bannerContainer.addView(loadedAdView);
            bannerContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public final void closeAd() {
        // Only a shown ad is reported closed and removed. Status 3 is set in every case, which
        // also cancels a pending show, since onNativeAdLoaded displays only for status 1 or 2.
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
     * Static accessors used by the anonymous listeners; getAdStatus and getCurrentAdStatus both
     * return mAdStatus.
     */
    public static String getPlaceId(AdNative ad) {
        return ad.mPlaceId;
    }

    public static int getAdStatus(AdNative ad) {
        return ad.mAdStatus;
    }

    public static int getCurrentAdStatus(AdNative ad) {
        return ad.mAdStatus;
    }
}
