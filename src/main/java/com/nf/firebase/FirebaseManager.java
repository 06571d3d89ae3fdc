/*
 * Sets up Firebase Analytics and Remote Config for the app and turns the library's notifications
 * and ad data into analytics events. initialize creates the single shared instance, registers it,
 * subscribes onEvent and reads the fetch interval from the server parameters. It then configures
 * analytics user properties, starts a remote config fetch, marks the manager enabled, and replays
 * stored consent-dialog results and consent state. Every logging path ends in logEvent(Bundle,
 * String), which reaches analytics only once initialize has assigned it. onAdInfo also accumulates
 * small ad revenues in shared preferences or hands them to configured revenue reporting.
 */
package com.nf.firebase;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.locator.ServiceLocator;

import c9.ConfigFetchTask;
import c9.FirebaseConfig;
import c9.RemoteConfigClient;
import c9.RemoteConfigSettings;

import app.remoteconfig.RemoteConfigManager;

import com.unity3d.player.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdInfo;
import com.nf.event.NFEvent;
import com.nf.model.AnalyticsConfig;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import com.nf.service.ConfigParams;
import com.nf.util.NFBundle;

import d7.ComponentRegistry;

import j8.ConsentComponent;

import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.Executor;

import com.alibaba.fastjson.JSONObject;

import app.scene.AdSceneManager;

import app.util.PrefsStore;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.StringUtils;

import events.EventBus;

import app.analytics.EventTracker;

import app.core.ActivityAdapter;

public class FirebaseManager extends RemoteConfigManager {

    @SuppressLint("StaticFieldLeak")
    public static FirebaseManager instance;

    /**
     * Null until initialize runs; logEvent, setUserProperty and logConsentUpdates skip their
     * analytics work while it is null.
     */
    public FirebaseAnalytics analytics;

    public FirebaseManager() {
        LogVersionName("nf_firebase_lib", "com.nf.firebase.BuildConfig");
    }


    /**
     * Invoked by name through the Firebase_onEvent subscription. LogEvent_NFBundle carries the
     * name at index 0 and an NFBundle at index 1, LogEvent_AdInfo carries an AdInfo at index 0,
     * and UserProperty carries a name and a value. Any other type is treated as a plain event with
     * a name at index 0 and a Bundle at index 1.
     */
    private void onEvent(NFEvent event) {
        if (event == null) {
            return;
        }
        if (event.mType.equals("LogEvent_NFBundle")) {
            NFBundle bundle = (NFBundle) event.getObject(1);
            String name = event.getString(0);
            // Logging a clone keeps later changes the sender makes to its NFBundle out of the
            // logged event; Bundle.clone is a shallow copy.
            Bundle nfBundle = (Bundle) bundle.bundle.clone();
            logEvent(nfBundle, name);
            return;
        } else if (event.mType.equals("LogEvent_AdInfo")) {
            AdInfo adInfo = (AdInfo) event.getObject(0);
            onAdInfo(adInfo);
            return;
        } else if (event.mType.equals("UserProperty")) {
            String property = event.getString(0);
            String value = event.getString(1);
            setUserProperty(property, value);
            return;
        }
        final String name = event.getString(0);
        Bundle bundle = (Bundle) event.getObject(1);
        logEvent(bundle, name);
    }

    @Override
    public final void setUserProperty(String propertyName, String propertyValue) {
        if (analytics != null) {
            analytics.setUserProperty(propertyName, propertyValue);
        }
    }

    public static void initialize(AppActivity activity, EventBus eventBus) {
        if (null == instance) {
            instance = new FirebaseManager();
            // Registered under this key only when the instance is first created.
            ServiceLocator.getAdapterRegistry().adapterMap.put("nf_firebase_lib", instance);
        }
        if (null == instance.mActivity) {
            instance.mActivity = activity;
        }

        NFNotification.Subscribe("Firebase_onEvent", instance,
                "onEvent");
        RemoteConfigManager.sInstance = eventBus;
        ComponentRegistry.initComponents(instance.mActivity);
        ConfigParams callback = ServiceLocator.getConfigParams();
        JSONObject result;
        String key = "lib_firebase_timeout";
        // The Other section is extracted once and cached on the shared ConfigParams for later
        // callers.
        if (callback.otherParams == null) {
            JSONObject paraObject = callback.paraObject;
            if (paraObject != null) {
                callback.otherParams = paraObject.getJSONObject("Other");
            } else {
                Logger.warn("mParaObject is null");
            }
        }
        result = callback.otherParams;
        // fastjson getIntValue yields 0 for a missing key, so a missing or zero setting falls back
        // to 60 seconds. For example, an Other section with lib_firebase_timeout set to 300 gives
        // 300.
        int fetchTimeout = result == null ? 0 :
                result.getIntValue(key);
        instance.fetchIntervalSeconds = fetchTimeout == 0 ? 60 : fetchTimeout;

        instance.analytics = FirebaseAnalytics.getInstance(instance.mActivity);

        String channel = DeviceUtils.getChannel();
        instance.analytics.setUserProperty("Channel", channel);
        // Collection is switched on unconditionally; per-type consent is set separately in
        // logConsentUpdates.
        instance.analytics.setAnalyticsCollectionEnabled(true);
        instance.analytics.setUserProperty("allow_personalized_ads", "true");
        try {
            // Read from a boolean resource; when true, the consent component is enabled after the
            // remote config setup below.
            boolean enableFirebaseAdvancedConsent =
                    DeviceUtils.getBooleanResource(R.bool.lib_firebase_config_token);

            instance.firebaseConfig =
                    ComponentRegistry.getInstance()
                            .get(RemoteConfigClient.class)
                            .getConfig("firebase");
            RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();

            // Debug logging shortens the minimum fetch interval to 10 seconds so config changes
            // show up quickly while testing.
            if (Logger.debugEnabled) {
                //调试时缩短最小拉取间隔
                builder.setMinimumFetchIntervalSeconds(10L);
            }
            builder.setFetchIntervalSeconds(instance.fetchIntervalSeconds);
            RemoteConfigSettings configSettings = new RemoteConfigSettings(builder);
            FirebaseConfig firebaseConfig = instance.firebaseConfig;
            Executor executor = firebaseConfig.executor;


            // The fetch is submitted to the config's own executor and its task is not awaited, so
            // the activate call below runs without waiting for it.
            Tasks.call(executor, new ConfigFetchTask(firebaseConfig, configSettings));

            instance.firebaseConfig.activate();
            // Defaults and listeners are set up after activation. Any exception in this block
            // skips the remaining steps, including consent enabling.
            instance.loadDefaultsFromXml();
            instance.registerConfigListeners();
            if (enableFirebaseAdvancedConsent) {
                ComponentRegistry localComponentRegistry = ComponentRegistry.getInstance();
                Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
                ConsentComponent localConsentManager = localComponentRegistry.get(ConsentComponent.class);
                Task localTask = localConsentManager.setConsentEnabled(true);
                localTask.addOnCompleteListener(new ConsentListener());
            }
        } catch (Throwable e) {
            // A failure here is logged and forwarded to Crashlytics as LogException but does not
            // stop initialization. analytics was already assigned before this block, so event
            // logging keeps working.
            Logger.warn("mFirebaseRemoteConfig==" + instance.firebaseConfig);
            NFNotification.PushData("Firebase_Data_Log", "LogException",
                    e);
            e.printStackTrace();
        }
        // enabled is set even when remote config setup failed, and before the stored consent
        // events are replayed.
        instance.enabled = true;
        instance.logCmpPopEvents();
        instance.logConsentUpdates();
    }

    @Override
    public final void logEvent(String key) {
        logEvent(null, key);
    }

    @Override
    public final void logEventWithBundle(String key, NFBundle bundle) {
        Bundle nfBundle = (Bundle) bundle.bundle.clone();
        logEvent(nfBundle, key);
    }


    /**
     * Events arriving before initialize sets analytics are dropped, not queued.
     */
    public final void logEvent(Bundle bundle, String name) {
        // The debug output comes before the analytics null check, so events that are dropped still
        // appear in the debug log.
        if (Logger.debugEnabled) {
            if (null != bundle) {
                Logger.debug("nf_firebase_lib", "logEventNoRun 1 eventName=", name, "; params=", Logger.debugEnabled ? String.valueOf(bundle) : "");
            } else {
                Logger.info("nf_firebase_lib", "logEventNoRun 2 eventName=", name);
            }
        }

        if (analytics != null) {
            analytics.logEvent(name, bundle);
        }
    }

    @Override
    public final void onAdInfo(final AdInfo adInfo) {
        // Builds one impression bundle with the revenue in USD and only the non-empty ad fields,
        // logs it, then updates cumulative revenue tracking.
        Bundle bundle = new Bundle();
        double value = adInfo.mRevenue;
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        String currency = "USD";
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);//放收益的钱币种类

        bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, adInfo.mAdPlatform);//广告平台(AppLovin、Google Ad Manager等)，非广告的sdk渠道
        if (!StringUtils.isEmpty(adInfo.adSourceName)) {
            bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, adInfo.adSourceName);//广告源
        }
        if (!StringUtils.isEmpty(adInfo.mNetWorkId)) {
            bundle.putString("adNetwork", adInfo.mNetWorkId);
        }
        if (!StringUtils.isEmpty(adInfo.mFormat)) {
            bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adInfo.mFormat);//广告格式
        }

        if (!StringUtils.isEmpty(adInfo.adUnitId)) {
            bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adInfo.adUnitId);//广告位唯一标识
        }
        // Impressions whose platform is admob skip the standard ad_impression event; the same
        // bundle is still logged as Ad_Impression_Revenue for every platform.
        if (!adInfo.mAdPlatform.equals("admob")) {
            logEvent(bundle, FirebaseAnalytics.Event.AD_IMPRESSION);
        }
        logEvent(bundle, "Ad_Impression_Revenue");

        //处理项目单独的广告项的逻辑
        AdSceneManager adSceneManager = ServiceLocator.getAdSceneManager();
        //缓存是否存在Total_Ads_Revenue配置：4为无配置，5为有配置
        int revenueState = adSceneManager.revenueConfigState;
        // Any state other than 4 or 5 means the config has not been checked yet. The lookup then
        // runs once and its result is cached on the shared AdSceneManager.
        boolean hasRevenueConfig;
        if (revenueState == 4) {
            hasRevenueConfig = false;
        } else if (revenueState == 5) {
            hasRevenueConfig = true;
        } else if (adSceneManager.getConfigs("Total_Ads_Revenue") == null) {
            adSceneManager.revenueConfigState = 4;
            hasRevenueConfig = false;
        } else {
            adSceneManager.revenueConfigState = 5;
            hasRevenueConfig = true;
        }
        // Without a Total_Ads_Revenue config, revenue accumulates in preferences until it reaches
        // 0.01. For example, a cached 0.004 plus 0.003 stores 0.007. A following 0.005 brings it
        // to 0.012, which is logged as Total_Ads_Revenue_001 and resets the cache to 0.
        if (!hasRevenueConfig) {
            SharedPreferences preferences = PrefsStore.getPreferences();
            // The sum is narrowed to float because the cache is stored as a float; a null
            // preferences store counts as an empty cache.
            float totalRevenue = (float) ((preferences != null ? preferences.getFloat("TaichiTroasCache", 0.0F) : 0.0F) + value);
            double totalValue = totalRevenue;
            if (totalValue >= 0.01) {
                Bundle newBundle = new Bundle();
                newBundle.putDouble(FirebaseAnalytics.Param.VALUE, totalValue);
                newBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                logEvent(newBundle, "Total_Ads_Revenue_001");
                PrefsStore.putFloat("TaichiTroasCache", 0.0F);
            } else {
                PrefsStore.putFloat("TaichiTroasCache", totalRevenue);
            }
        } else {
            EventTracker analytics = ServiceLocator.getEventTracker();
            List<AnalyticsConfig> list = ServiceLocator.getAdSceneManager().getConfigs("Total_Ads_Revenue");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    AnalyticsConfig config = list.get(i);
                    // Only configs with Status 1 and TimeType 103 receive the value, reported once
                    // with second argument 1 and once with 2.
                    if (config.Status == 1 && config.TimeType == 103) {
                        analytics.reportValueEvents(config, 1, value);
                        analytics.reportValueEvents(config, 2, value);
                    }
                }
            }
        }
    }

    /**
     * Replays the consent dialog results stored in preferences as cmp_pop_show and cmp_pop_status
     * events, then clears each stored value so it is reported once. Nothing is logged when no
     * adapter is registered under nf_google_cmp_lib.
     */
    @Override
    public final void logCmpPopEvents() {
        ActivityAdapter cmpAdapter = (ActivityAdapter) ServiceLocator.getAdapterRegistry()
                .getBaseAdapter("nf_google_cmp_lib");
        if (cmpAdapter == null) {
            return;
        }

        String from = PrefsStore.getString("cmp_pop_source");

        String state = PrefsStore.getString("cmp_pop_status");
        String action = PrefsStore.getString("cmp_pop_show");
        // An empty stored value means there is nothing to report for that event; both events share
        // the stored source.
        boolean isNeedEvent = !StringUtils.isEmpty(action);
        boolean isNeedDismiss = !StringUtils.isEmpty(state);

        if (isNeedEvent) {
            Bundle bundleEvent = new Bundle();
            bundleEvent.putString("result", action);
            bundleEvent.putString("source", from);
            logEvent(bundleEvent, "cmp_pop_show");
            PrefsStore.putString("cmp_pop_show", "");
        }

        if (isNeedDismiss) {
            Bundle bundleDismiss = new Bundle();
            bundleDismiss.putString("action", state);
            bundleDismiss.putString("source", from);
            logEvent(bundleDismiss, "cmp_pop_status");
            PrefsStore.putString("cmp_pop_status", "");
        }
    }

    //根据IABTCF同意信息更新Firebase同意状态
    @Override
    public final void logConsentUpdates() {

        // Reads the IAB TCF purpose consent string from the default shared preferences, where each
        // character is 1 or 0 for one purpose in order. Nothing changes when analytics is unset or
        // the string is empty.
        if (analytics != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PrefsStore.application);
            String tcf = "IABTCF_PurposeConsents";

            String purposeConsent = "";
            if (sharedPreferences != null) {
                purposeConsent = sharedPreferences.getString(tcf, "");
            }
            Logger.info("nf_firebase_lib","purposeConsents=",purposeConsent);
            //eg:purposeConsent=1110101111;
            if (StringUtils.isEmpty(purposeConsent)) {
                return;
            }

            // Each flag needs every listed position to be 1, and a string too short for a position
            // leaves that flag false. Tracing 1110101111: position 0 is 1, so adStorage is
            // granted, and positions 0 and 6 grant adUserData. Position 3 is 0, so
            // adPersonalization is denied, while positions 6, 8 and 9 grant analyticsStorage.
            boolean adStorage = String.valueOf(purposeConsent.charAt(0)).equals("1");
            boolean adUserData = purposeConsent.length() > 6
                    && purposeConsent.charAt(0) == '1'
                    && purposeConsent.charAt(6) == '1';
            boolean adPersonalization = purposeConsent.length() > 3
                    && purposeConsent.charAt(2) == '1'
                    && purposeConsent.charAt(3) == '1';
            boolean analyticsStorage = purposeConsent.length() > 9
                    && purposeConsent.charAt(6) == '1'
                    && purposeConsent.charAt(8) == '1'
                    && purposeConsent.charAt(9) == '1';
            Logger.info("nf_firebase_lib",
                    "adStorage=", Logger.fromBoolean(adStorage),
                    "，adUserData=", Logger.fromBoolean(adUserData),
                    ",adPersonalization=", Logger.fromBoolean(adPersonalization),
                    ",analyticsStorage=", Logger.fromBoolean(analyticsStorage));
            // Each call sends an explicit granted or denied status for all four consent types.
            EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings =
                    new EnumMap<>(FirebaseAnalytics.ConsentType.class);

            consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE,
                    analyticsStorage ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE,
                    adStorage ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA,
                    adUserData ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
            consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION,
                    adPersonalization ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);


            analytics.setConsent(consentSettings);
        }
    }
}
