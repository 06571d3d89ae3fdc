/*
 * Connects the app to the Singular SDK. initialize creates the single shared adapter on its first
 * call, registers it under nf_singular_lib and subscribes it to CommonCMP, then configures and
 * starts the SDK from config params. onCommonCMP turns Singular tracking on or off depending on
 * whether the nf_google_cmp_lib adapter is ready, and initialize also calls it directly at the
 * end. logEvent forwards plain event names, and onAdRevenue turns an AdRevenue record into a
 * pooled SingularData, sends it and recycles it.
 */
package com.nf.singular;

import android.annotation.SuppressLint;
import android.util.Log;

import com.nf.ad.data.AdRevenueData;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.normal.AppActivity;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import java.util.Objects;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.analytics.AnalyticsAdapter;
import app.analytics.NoopAnalyticsAdapter;

import app.core.ActivityAdapter;

/**
 * Singular analytics adapter, registered as "nf_singular_lib", with one shared instance set up by
 * initialize.
 */
public class SingularMgr extends AnalyticsAdapter {

    /**
     * Shared instance, created on the first initialize and kept afterwards; it holds the activity
     * in mActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public static SingularMgr instance;

    /**
     * Replaced with a new callback on every initialize call, and handed to the SDK config only
     * when both key and secret are present.
     */
    public AttributionCallback attribution;

    public SingularMgr() {
        this.LogVersionName("nf_singular_lib", "com.nf.singular.BuildConfig");
    }

    @Override
    public final void logEvent(String eventName) {
        Singular.event(eventName);
    }

    /**
     * Safe to call again: registration and subscription happen only on the first call, but the
     * activity, attribution callback and SDK setup are redone on each call.
     */
    public static void initialize(AppActivity activity) {
        if (instance == null) {
            instance = new SingularMgr();
            ServiceLocator.getAdapterRegistry().adapterMap.put("nf_singular_lib", instance);
            NFNotification.SubscribeList("CommonCMP", instance, "onCommonCMP");
        }
        SingularMgr ourInstance = instance;
        ourInstance.mActivity = activity;

        ourInstance.attribution = new AttributionCallback(27);
        String key = ServiceLocator.getConfigParams().getParam("lib_singular_key");
        String secret = ServiceLocator.getConfigParams().getParam("lib_singular_secret");
        // With the key or the secret missing the SDK is not initialized, yet the CMP step at the
        // end still runs.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(secret)) {
            Log.e("nf_singular_lib", "sdk_key or sdk_secret is null");
        } else {
            SingularConfig config = new SingularConfig(key, secret);
            String appver = DeviceUtils.getVersionName();
            config.withGlobalProperty("app_version", appver, true);

            if (ourInstance.attribution != null) {
                config.withSingularDeviceAttribution(ourInstance.attribution);
                // default the UserAB group to "A"
                if (StringUtils.isEmpty(PrefsStore.getUserProperty("UserAB"))) {
                    // The analytics adapter gets the value only if one is registered, while
                    // PrefsStore always stores it, so later launches skip this block.
                    if (ServiceLocator.getAnalyticsAdapter() != null) {
                        ServiceLocator.getAnalyticsAdapter().setUserProperty("UserAB", "A");
                        NoopAnalyticsAdapter dataTowerAdapter = (NoopAnalyticsAdapter) ServiceLocator.getAdapterRegistry().findService("nf_datatower_lib");
                    }
                    PrefsStore.setUserProperty("UserAB", "A");
                }
                // Links are read from the activity's launching intent and reported to
                // LinkCallback, which receives this instance.
                config.withSingularLink(ourInstance.mActivity.getIntent(), new LinkCallback(ourInstance), 10L);
            }
            String sOaid = ServiceLocator.getConfigParams().getParam("lib_singular_OAID");
            // A missing lib_singular_OAID means off, and only the value 1 turns OAID collection
            // on; a non-numeric value makes parseInt throw NumberFormatException out of
            // initialize.
            int oaid = sOaid != null ? Integer.parseInt(sOaid) : 0;
            if (oaid == 1) {
                config.withOAIDCollection();
            }
            Singular.init(ourInstance.mActivity, config);
            // Tracking may have been stopped earlier, for example by onCommonCMP; it is resumed
            // here, and the CMP call at the end of initialize decides it again.
            if (Singular.isAllTrackingStopped()) {
                Singular.resumeAllTracking();
            }


        }
        // The CMP state was pushed on "CommonCMP" before this subscription existed, so it is applied here.
        ourInstance.onCommonCMP(new NFEvent("CommonCMP", "CMPPolicy"));
    }

    /**
     * Runs on CommonCMP notifications and once from initialize; a null event does nothing. If the
     * nf_google_cmp_lib adapter exists and is ready, tracking is resumed if needed and opt-in is
     * sent; otherwise, including when that adapter is absent, all tracking is stopped.
     */
    private void onCommonCMP(NFEvent event) {
        ActivityAdapter opportunityAdapter = null;
        if (event != null) {
            opportunityAdapter = (ActivityAdapter) ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_cmp_lib");
            if (opportunityAdapter != null && opportunityAdapter.ready) {
                if (Singular.isAllTrackingStopped()) {
                    Singular.resumeAllTracking();
                }
                Singular.trackingOptIn();
            } else {
                if (!Singular.isAllTrackingStopped()) {
                    Singular.stopAllTracking();
                }
            }
        }
    }


    /**
     * Records whose eventType is not AdRevenue are ignored. Optional string fields are added only
     * when non-empty, but the network name is passed on unconditionally.
     */
    @Override
    public final void onAdRevenue(AdRevenueData data) {
        if (Objects.equals(data.eventType, "AdRevenue")) {
            SingularData singular = SingularData.Create();
            singular.SetSingularAdData(data.adPlatform, data.currency, data.revenue);

            // --Optional--
            if (!StringUtils.isEmpty(data.adUnitId)) {
                singular.withAdUnitId(data.adUnitId);
            }
            if (!StringUtils.isEmpty(data.adGroupId)) {
                singular.withAdGroupId(data.adGroupId);
            }
            singular.withNetworkName(data.networkName);
            if (!StringUtils.isEmpty(data.adType)) {
                singular.withAdType(data.adType);
            }
            if (!StringUtils.isEmpty(data.impressionId)) {
                singular.withImpressionId(data.impressionId);
            }
            if (!StringUtils.isEmpty(data.adPlacementName)) {
                singular.withAdPlacementName(data.adPlacementName);
            }
            if (Logger.debugEnabled) {
                Logger.debug("nf_singular_lib", singular.GetSingularAdData().toString());
            }

            // The object is recycled right after the send, and the SingularAdData passed here is
            // the same object that Recycle clears.
            Singular.adRevenue(singular.GetSingularAdData());
            singular.Recycle();
        }
    }
}
