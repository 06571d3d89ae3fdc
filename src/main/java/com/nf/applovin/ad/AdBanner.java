/*
 * Wraps an AppLovin MAX adaptive banner view: initAd builds the view, wires its callbacks to
 * AdInterface hooks and MaxAdLib tracking, places it in a container picked by banner type and
 * orientation, and starts the first load. Loads go through MaxAdLib's Amazon library when present,
 * otherwise straight to MAX. mAdStatus is the state shared between show requests and SDK
 * callbacks: showAd(place) sets 1 so a later onAdLoaded shows the banner, showAd() sets 2, closeAd
 * sets 3. loadAd, showAd() and the lifecycle methods act on the view only after initAd has created
 * it.
 */
package com.nf.applovin.ad;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.locator.ServiceLocator;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ironsource.hu;
import com.ironsource.qs;
import com.nf.ad.AdInterface;
import com.nf.model.NFParamAd;
import com.nf.notification.NFNotification;
import com.unity3d.player.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.StringUtils;

import com.nf.applovin.MaxAdLib;

public class AdBanner extends AdInterface {
    public MaxAdView maxAdView;
    public ViewGroup container;

    // Amazon 横幅加载回调
    public BannerLoadCallback loadCallback;

    public AdBanner(Activity activity, NFParamAd nfParamAd, int type) {
        super(activity, nfParamAd, type);
    }

    @Override
    public void initAd() {
        // Guards against a second init; the flag is rolled back when there is no activity so a
        // later call can retry.
        if (mIsInit) return;
        mIsInit = true;
        if (mActivity == null) {
            mIsInit = false;
            return;
        }

        Logger.info("nf_max_lib", Logger.fromInt(mType), " initAd");

        maxAdView = new MaxAdView(this.GetAdUnitId(), mActivity);

        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdLoaded: Loaded successfully", ad.getAdUnitId());

                onAdSdkLoaded(ad.getNetworkName());
                // Status 1 means a show was requested before the ad loaded, so the banner is shown
                // now; unless it is already shown (status 2), auto refresh is paused until a show
                // request comes.
                if (getAdStatus(AdBanner.this) == 1) {
                    showAd();
                } else if (getAdStatusForLoad(AdBanner.this) != 2) {
                    if (maxAdView != null) {
                        maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        maxAdView.stopAutoRefresh();// 加载成功后直接先停止刷新，在能去显示后，在尝试去刷新。
                    }
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                Logger.error("nf_max_lib", Logger.fromInt(mType), " onAdLoadFailed: ", error.getMessage());

                onAdSdkLoadFailed(String.valueOf(error.getCode()), error.getMessage());
                MaxAdLib.getInstance().reportLoadError(error, mType);
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                Logger.error("nf_max_lib", Logger.fromInt(mType), " onAdDisplayFailed: ", error.getMessage());

                onSdkImpressionFailed(ad.getNetworkName(), String.valueOf(error.getCode()), error.getMessage());
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdClicked: ", ad.getAdUnitId());

                onAdSdkClick(ad.getNetworkName());
                MaxAdLib.track(9, mType, getPlaceIdForClick(AdBanner.this), false, ad);
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdDisplayed: ", ad.getAdUnitId());

                // Impressions pass 0.0 as the value; the real amount comes through the revenue
                // listener.
                onAdSdkImpression(ad.getNetworkName(), 0.0);
                MaxAdLib.track(18, mType, getPlaceIdForImpression(AdBanner.this), false, ad);
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                Logger.debug("nf_max_lib", Logger.fromInt(mType), " onAdHidden: Close " , ad.getAdUnitId());
                onAdSdkClose(ad.getNetworkName());
            }
        });

        maxAdView.setRevenueListener(ad -> {
            onAdSdkRevenue(ad.getNetworkName(), ad.getRevenue());
            MaxAdLib.track(17, mType, getPlaceIdForRevenue(AdBanner.this), false, ad);
        });

        // The container depends on type and orientation: type 2 uses the landscape or portrait
        // bottom container, type 1 the top one; other combinations leave container unset.
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if (mType == 2) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                container = mActivity.findViewById(R.id.ad_banner_landscape);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                container = mActivity.findViewById(R.id.banner_ad_container);
            }

        } else if (mType == 1) {
            container = mActivity.findViewById(R.id.banner_ad_container_top);
        }
        // The device's adaptive banner height in dp is converted to pixels and used as the view's
        // fixed height, with full parent width.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(mActivity).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(mActivity.getApplicationContext(), heightDp);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        maxAdView.setExtraParameter("adaptive_banner", "true");
        if (DeviceUtils.isPad(mActivity)) {// 在平板上，容器高度与广告高度保持一致
            container.getLayoutParams().height = heightPx;
        }
        container.addView(maxAdView);
        // The banner starts hidden with auto refresh paused, so the first load neither displays
        // nor refreshes it before a show request.
        container.setVisibility(View.GONE);
        maxAdView.setVisibility(View.GONE);
        maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        maxAdView.stopAutoRefresh();
        loadAd();
    }

    @Override
    public void loadAd() {
        if (maxAdView != null) {
            this.onLoad();
            // With Amazon present the request goes through the Amazon library with a reused
            // BannerLoadCallback, and maxAdView.loadAd is not called here; type 1 reads the
            // top-banner unit key, other types the bottom one.
            if (MaxAdLib.getInstance().amazonLib != null) {
                String amazonAppId;
                if (mType == 1) {
                    amazonAppId = MaxAdLib.getInstance().ParaObject().getString("lib_amazon_b_top_unit_Id");
                } else {
                    amazonAppId = MaxAdLib.getInstance().ParaObject().getString("lib_amazon_b_unit_Id");
                }
                if (loadCallback == null) {
                    loadCallback = new BannerLoadCallback();
                }
                MaxAdLib.getInstance().amazonLib.LoadBanner(amazonAppId, this.loadCallback);

            } else {
                maxAdView.loadAd();
            }

        }

    }

    @Override
    public void closeAd() {
        // Only a shown banner (status 2) fires onAdClose and is hidden; status becomes 3 in every
        // case, which also stops a pending show from status 1.
        if (mAdStatus == 2) {
            this.onAdClose();
            if (mActivity != null && container != null && maxAdView != null) {
                // 隐藏广告
                ServiceLocator.getInstance().post(new qs(this, 10));
            }
        }

        mAdStatus = 3;
    }

    @Override
    public void onPause() {
        // Refresh is toggled only for a shown banner, so lifecycle events leave a hidden banner
        // paused.
        if (maxAdView != null && mAdStatus == 2) {
            maxAdView.stopAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        if (maxAdView != null && mAdStatus == 2) {
            maxAdView.startAutoRefresh();
        }
    }

    @Override
    public void onStop() {
        if (maxAdView != null && mAdStatus == 2) {
            maxAdView.stopAutoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: detach from the parent, destroy any Unity BannerView children, then
        // clear both listeners before destroying the MAX view and dropping the field.
        if (maxAdView != null) {
            ViewParent parent = maxAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(maxAdView);
            }

            int childCount = maxAdView.getChildCount();
            // 销毁 Unity 横幅子视图
            try {
                // The Unity banner class is looked up by name, so when it is absent the
                // ClassNotFoundException is only printed and the rest of the teardown still runs.
                Class<?> bannerViewClass = Class.forName("com.unity3d.services.banners.BannerView");
                for (int i = 0; i < childCount; i++) {
                    Logger.error("nf_max_lib", "BannerView");
                    View childAt = maxAdView.getChildAt(i);
                    if (bannerViewClass.isInstance(childAt)) {
                        Method destroy = bannerViewClass.getDeclaredMethod("destroy");
                        destroy.invoke(childAt);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                Logger.error("nf_max_lib", e.getMessage());
            }
            maxAdView.setRevenueListener(null);
            maxAdView.setListener(null);
            maxAdView.destroy();
            maxAdView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean isReady(final int type, final String location) {
        // Type and location are ignored; readiness is only the loaded flag, with none of the
        // interstitial's status, new-user or cooldown checks.
        return mIsLoaded;
    }

    @Override
    public void showAd(final String place) {
        // 自动初始化广告
        if (AutoInit == 2 && !mIsInit) {
            // With AutoInit 2, a banner not yet initialized queues an Init message through
            // MaxAdLib, keyed by mMapKey and type.
            MaxAdLib.getInstance().SendMessageDelayed(this.mMapKey, "Init", this.mType, 0L);
        }
        // Status 1 marks a pending show, which onAdLoaded turns into a real show when the banner
        // is not ready yet.
        mAdStatus = 1;
        // A non-empty place replaces the stored one; an empty place keeps the previous id, and if
        // none was ever set the literal "null" is reported.
        if (!place.isEmpty()) {
            this.mPlaceId = place;
        }
        if (StringUtils.isEmpty(mPlaceId)) {
            mPlaceId = "null";
        }
        this.onAdShow();
        boolean ready = this.isReady();
        // The show request is reported with its readiness before anything is displayed.
        MaxAdLib.reportShow(8, mType, mPlaceId, false, null, ready);
        if (ready) {
            this.onAdShowReady();
            showAd();
        }
    }

    @Override
    public void showAd() {
        // Status moves to 2 before the display is posted, so onResume and closeAd treat the banner
        // as shown even when the view checks below fail.
        mAdStatus = 2;
        if (mActivity != null && container != null && maxAdView != null) {
            // 显示广告
            ServiceLocator.getInstance().post(new hu(this, 1));
        }
    }

    /**
     * The three place-id accessors return the same field; each is used by a different callback.
     */
    public static String getPlaceIdForRevenue(AdBanner adBanner) {
        return adBanner.mPlaceId;
    }

    public static String getPlaceIdForImpression(AdBanner adBanner) {
        return adBanner.mPlaceId;
    }

    public static String getPlaceIdForClick(AdBanner adBanner) {
        return adBanner.mPlaceId;
    }

    /**
     * Refresh is paused only for a loaded banner, but the view and container are hidden either
     * way; any exception is pushed to the Firebase_Data_Log channel.
     */
    public static void hideBanner(AdBanner adBanner) {
        try {
            if (adBanner.maxAdView != null) {
                if (adBanner.mIsLoaded) {
                    adBanner.maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    adBanner.maxAdView.stopAutoRefresh();
                }
                adBanner.maxAdView.setVisibility(View.GONE);
            }
            if (adBanner.container != null) {
                adBanner.container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            NFNotification.PushData("Firebase_Data_Log", "LogException", e);
        }

    }

    /**
     * Both status accessors return mAdStatus; onAdLoaded uses one for the show check and the other
     * for the refresh check.
     */
    public static int getAdStatus(AdBanner adBanner) {
        return adBanner.mAdStatus;
    }

    public static int getAdStatusForLoad(AdBanner adBanner) {
        return adBanner.mAdStatus;
    }
}
