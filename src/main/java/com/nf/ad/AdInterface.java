/*
 * Holds the shared state of one ad slot and the lifecycle callbacks a subclass reports into. Loads
 * go through TryLoadAd, which posts to a static main-looper Handler. The mIsLoading, mIsLoaded and
 * mFailCount fields change with onLoad, onAdSdkLoaded and onAdSdkLoadFailed, and onDestroy clears
 * them so the next attempt initialises again. Paid revenue goes out to the notification bus and to
 * every AnalyticsAdapter in the AdapterRegistry, and a reward goes to the game through
 * UnitySendMessage.
 */
package com.nf.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nf.ad.data.AdRevenueData;
import com.nf.adapter.AdapterRegistry;
import com.nf.adapter.BaseAdapter;
import com.nf.model.NFParamAd;
import com.nf.notification.NFNotification;
import com.nf.service.UnitySendMessage;

import app.analytics.AnalyticsAdapter;
import app.locator.ServiceLocator;
import app.util.Logger;
import app.util.StringUtils;

/**
 * Base of every ad object. The subclass drives the SDK; this class keeps the load and show
 * flags, schedules loads (TryLoadAd) within the NFParamAd request budget, and sends revenue and
 * rewards out. mAdStatus: 0 idle, 1 show requested before load, 2 showing, 3 closed.
 */
public class AdInterface {
    /**
     * Static, so every ad object posts to the same main-looper queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Activity mActivity;
    public NFParamAd mParam;
    public int mType;
    public String mPlaceId = "";
    public String mMapKey;
    public int AutoInit;
    public int mAdStatus;
    public long mShowTime;
    /**
     * Chooses between initAd and loadAd when a scheduled load fires; in this class, only onDestroy
     * sets it back to false.
     */
    public boolean mIsInit;
    public boolean mIsLoaded;
    public boolean mIsLoading;
    /** Ad format label (for example "INTER"), set by the SDK adapter that built the object. */
    public String mFormat = "";
    /** Loads that failed since the last success; TryLoadAd stops once it reaches the budget. */
    public int mFailCount;
    /**
     * Start time of the current request, used by onAdSdkLoaded to log how long the load took.
     */
    public long mLoadTime;

    public AdInterface(Activity activity, NFParamAd param, int type) {
        mActivity = activity;
        mParam = param;
        mType = type;
    }

    /** The MAX ad-unit id: Value, or LowValue when Value is empty. */
    public String GetAdUnitId() {
        if (mParam == null) {
            return "";
        }
        // For example, Value "" with LowValue "abc" gives "abc"; Value null with LowValue empty
        // gives "".
        if (StringUtils.isEmpty(mParam.Value) && !StringUtils.isEmpty(mParam.LowValue)) {
            return mParam.LowValue;
        }
        return mParam.Value == null ? "" : mParam.Value;
    }

    public void initAd() {
    }

    public void loadAd() {
    }

    /**
     * The base ignores type and placeId and answers from mIsLoaded alone.
     */
    public boolean isReady(int type, String placeId) {
        return mIsLoaded;
    }

    public boolean isReady() {
        return isReady(mType, mPlaceId);
    }

    public void showAd(String placeId) {
    }

    public void showAd() {
    }

    public void showAd(AdParam param) {
        // param must not be null; the base uses only its placement id.
        showAd(param.mCpPlaceId);
    }

    public void closeAd() {
        // Only marks the status closed; unlike onAdSdkClose, the base leaves mIsLoaded untouched.
        mAdStatus = 3;
    }

    /**
     * Posts loadAd on the main looper after delayMillis; a negative delay, and a retry after a
     * failure, wait at least the configured Delay (seconds). Ignored while a load is scheduled or running, and once the failures since
     * the last success reach the Requests budget (at least one try).
     */
    public void TryLoadAd(long delayMillis) {
        // This check comes first, so a second call while a load is pending does not queue another
        // post.
        if (mIsLoading) {
            Logger.debug("nf_ad_lib", Logger.fromInt(mType), " TryLoadAd: already loading");
            return;
        }
        // Requests of 0 or less counts as one try. Example: Requests 3 allows loads while
        // mFailCount is 0, 1 or 2 and stops at 3.
        int budget = mParam != null && mParam.Requests > 0 ? mParam.Requests : 1;
        if (mFailCount >= budget) {
            Logger.warn("nf_ad_lib", Logger.fromInt(mType), " TryLoadAd: request budget used, failures=", Logger.fromInt(mFailCount));
            return;
        }
        // Example: with Delay 5, a call with 1000 after one failure waits 5000 ms, while the same
        // call with no failure waits 1000 ms.
        long delay = delayMillis;
        // Delay is in seconds, so 2.5 gives 2500 ms; the cast drops any fraction of a millisecond.
        long configured = mParam != null ? (long) (mParam.Delay * 1000.0) : 0L;
        if (delay < 0 || (mFailCount > 0 && delay < configured)) {
            // -1, and every retry after a failure, wait the configured Delay.
            delay = configured;
        }
        // Set before posting, so calls made during the delay are rejected by the first check.
        mIsLoading = true;
        mainHandler.postDelayed(() -> {
            // Cleared here; onLoad sets it again when the subclass really starts a request.
            mIsLoading = false;
            if (!mIsInit) {
                initAd();
            } else {
                loadAd();
            }
        }, Math.max(0L, delay));
    }

    /** Starts a fresh request budget (a load asked for by the game or after consent). */
    public void ResetLoad() {
        // Only the failure count is cleared; a pending load and mIsLoading are left as they are.
        mFailCount = 0;
    }

    public void onLoad() {
        // Marks a live request, so TryLoadAd refuses to schedule another until the SDK answers.
        mIsLoading = true;
        mLoadTime = System.currentTimeMillis();
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onLoad ", GetAdUnitId());
    }

    public void onLoadBefore() {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onLoadBefore");
    }

    public void onAdSdkLoaded(String networkName) {
        mIsLoaded = true;
        mIsLoading = false;
        // A success refills the whole request budget.
        mFailCount = 0;
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkLoaded ", networkName, " ",
                Logger.fromLong(System.currentTimeMillis() - mLoadTime), "ms");
    }

    public void onAdSdkLoadFailed(String code, String message) {
        mIsLoaded = false;
        mIsLoading = false;
        // Each failure uses one try of the Requests budget; a later TryLoadAd call then waits at
        // least the configured Delay.
        mFailCount++;
        Logger.warn("nf_ad_lib", Logger.fromInt(mType), " onAdSdkLoadFailed ", code, " ", message);
    }

    /** A display failed: the ad is used up and the show is over. */
    public void onSdkImpressionFailed(String networkName, String code, String message) {
        mIsLoaded = false;
        mAdStatus = 3;
        Logger.warn("nf_ad_lib", Logger.fromInt(mType), " onSdkImpressionFailed ", networkName, " ", code, " ", message);
    }

    public void onAdSdkClick(String networkName) {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkClick ", networkName);
    }

    /** value is revenue per mille (0 when the SDK reports revenue only through the revenue listener). */
    public void onAdSdkImpression(String networkName, double value) {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkImpression ", networkName, " ", Logger.fromDouble(value));
    }

    /** A fullscreen ad was closed: it is used up. */
    public void onAdSdkClose(String networkName) {
        mIsLoaded = false;
        mAdStatus = 3;
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkClose ", networkName);
    }

    /**
     * Sends the paid revenue (USD) to Firebase as an AdInfo on the bus and to every registered
     * analytics adapter as an AdRevenueData (event type "AdRevenue").
     */
    public void onAdSdkRevenue(String networkName, double revenue) {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkRevenue ", networkName, " ", Logger.fromDouble(revenue));
        // The AdInfo is built fresh for each call and handed to the bus; the analytics adapters
        // get a separate AdRevenueData below.
        NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", createAdInfo(networkName, revenue));

        // Recycle runs only after every adapter has been called, so the fields stay set for the
        // whole loop.
        AdRevenueData data = AdRevenueData.Create();
        data.eventType = "AdRevenue";
        data.adPlatform = "AppLovin";
        data.currency = "USD";
        data.revenue = revenue;
        data.adType = mFormat;
        data.adUnitId = GetAdUnitId();
        data.networkName = networkName;
        data.adPlacementName = mPlaceId;
        AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
        // Only AnalyticsAdapter instances get the revenue; ad and billing adapters in the same map
        // are skipped.
        for (BaseAdapter adapter : registry.adapterMap.values()) {
            if (adapter instanceof AnalyticsAdapter) {
                ((AnalyticsAdapter) adapter).onAdRevenue(data);
            }
        }
        data.Recycle();
    }

    /** The user earned the reward: the game gets OnVideoAdReward with the ad info. */
    public void onAdSdkRewarded(String networkName) {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdSdkRewarded ", networkName);
        // Revenue 0 is passed because a reward event carries no revenue of its own.
        UnitySendMessage.OnVideoAdReward(createAdInfo(networkName, 0.0));
    }

    public AdInfo createAdInfo(String networkName, double revenue) {
        AdInfo info = new AdInfo();
        info.mRevenue = revenue;
        info.mAdPlatform = "appLovin";
        info.adSourceName = networkName;
        info.mNetWorkId = networkName;
        info.mFormat = mFormat;
        info.adUnitId = GetAdUnitId();
        return info;
    }

    public void onAdShow() {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdShow ", mPlaceId);
    }

    public void onAdShowReady() {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdShowReady ", mPlaceId);
    }

    public void onAdClose() {
        Logger.debug("nf_ad_lib", Logger.fromInt(mType), " onAdClose ", mPlaceId);
    }

    /** True while an earlier show is still on screen (it ends with close or display failure). */
    public boolean CheckShowEdStatus() {
        return mAdStatus == 2;
    }

    /** No new-user rule is configured, so new users are never blocked. */
    public boolean checkNewUser() {
        return false;
    }

    /** No cooldown is configured, so the cooldown has always passed. */
    public boolean checkCd() {
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /** The SDK object is gone: the next show or load starts with initAd again. */
    public void onDestroy() {
        mIsInit = false;
        mIsLoaded = false;
        mIsLoading = false;
    }
}
