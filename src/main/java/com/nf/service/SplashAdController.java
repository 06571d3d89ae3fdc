/*
 * Controls a splash ImageView shown around ads and routes main-thread messages by code. Its
 * messageHandler shows or hides the image (1002, 1003) and shows a delayed ad (1004). It also logs
 * a config load failure (1008), registers adapters loaded by class name (1000, 6000 to 6300),
 * passes push and billing codes to their adapters, and forwards ad-library codes.
 * NFLifecycleObserver reads the public flags ready, launching, resumeRequested and pauseDisabled,
 * and UrlOpenCallback sets launching.
 */
package com.nf.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.nf.ad.AdBase;
import com.nf.ad.AdParam;
import com.nf.adapter.AdapterLoader;
import com.nf.adapter.AdapterRegistry;
import com.nf.adapter.BaseAdapter;
import com.nf.adapter.VersionLogger;
import com.nf.notification.NFNotification;
import com.unity3d.player.R;

import app.analytics.FirebaseAdapter;
import app.callback.AdCallback;
import app.callback.AdSceneListener;
import app.util.DeviceUtils;
import app.util.Logger;
import app.locator.ServiceLocator;
import splash.SplashAdCallback;

public final class SplashAdController extends VersionLogger {
    public Activity activity;
    public AdCallback adEventListener;
    public View adView;
    public SplashAdCallback adCallback;
    /**
     * Null until set from outside; each image method in this class returns early while it is null.
     */
    public ImageView imageView = null;
    /**
     * Set by AdViewRunnable on its first mode-0 run, so the image resource is applied once.
     */
    public boolean imageShown;
    /**
     * ready starts true and launching false, so the resume ad is allowed by default.
     */
    public boolean ready = true;
    public boolean launching = false;
    /**
     * Starts false, which keeps the interstitial resume path in NFLifecycleObserver off until set
     * from outside.
     */
    public boolean resumeRequested = false;
    public AdSceneListener listener;
    public boolean splashAllowed = false;
    public boolean showSplashStatus;
    public boolean webViewOpen;
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 1002:
                    setImageVisible(true);
                    return;
                case 6401:
                    // 6401 passes true to the push adapter registered as nf_fcm_lib, and does
                    // nothing if none is registered.
                    BaseAdapter adapter=ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_fcm_lib");
            		if(adapter != null) {
            			adapter.handlePushData(true);
            			
            		}                    

                    return;
                case 6602:
                case 6603:
                    // 6602 and 6603 pass the whole message to the billing adapter's own handler.
                    BaseAdapter billingLib = ServiceLocator.getAdapterRegistry().getBillingLib();
                    if (billingLib != null) {
                        billingLib.myHandleMessage(message);
                    }
                    return;
                case 1003:
                    setImageVisible(false);
                    return;
                case 1004:
                    // obj must hold an AdParam, as NFLifecycleObserver sends it. Type 15 skips
                    // ShowConfigAd and posts a StarFavorSplash notification instead, and both
                    // paths recycle the param here.
                    AdParam adParam = (AdParam) message.obj;
                    if (adParam.mType != 15) {
                        // If no ad was shown, the image is hidden 500 ms later through code 1003.
                        if (!ServiceLocator.getAdManager().ShowConfigAd(adParam)) {
                            hideAfterDelay(500L);
                        }
                    } else {
                        NFNotification.PushData("StarFavorSplash", "ShowAd", null);
                    }
                    adParam.Recycle();
                    return;
                case 1008: {
                    ConfigParams configParams = ServiceLocator.getConfigParams();
                    // When loading did not finish, logs an error naming the config asset and
                    // testIndex; nothing retries the load.
                    if (!configParams.loaded) {
                        String errorText = "nf_ read String From Asset error:"
                                + DeviceUtils.getStringResource(R.string.lib_google_config_name)
                                + ", _testIdx = " + configParams.testIndex;
                        Logger.error("nf_common_lib", new Exception(errorText));
                    }
                    return;
                }
                // Codes 1000 and 6000 to 6300 register the adapter that AdapterLoader.load returns
                // under a fixed key. When it returns null, nothing is registered.
                case 1000: {
                    AdapterRegistry local = ServiceLocator.getAdapterRegistry();
                    // Unlike the other adapter codes, 1000 takes its class name from the registry
                    // rather than from a fixed string.
                    BaseAdapter created = AdapterLoader.load(local.currentActivity, local.localNotificationClassName, local.getInstanceMethodName);
                    if (created != null) {
                        local.adapterMap.put("LocalNotification", created);
                    }
                    return;
                }
                case 6000: {
                    AdapterRegistry local = ServiceLocator.getAdapterRegistry();
                    BaseAdapter created = AdapterLoader.load(local.currentActivity, "com.nf.hippo.analytics.HPAnalytics", local.getInstanceMethodName);
                    if (created != null) {
                        local.adapterMap.put("HippoAnalytics", created);
                    }
                    return;
                }
                case 6100: {
                    AdapterRegistry local = ServiceLocator.getAdapterRegistry();
                    BaseAdapter created = AdapterLoader.load(local.currentActivity, "com.nf.google.GooglePlayCoreManager", local.getInstanceMethodName);
                    if (created != null) {
                        local.adapterMap.put("nf_google_play_core_lib", created);
                    }
                    return;
                }
                case 6200: {
                    AdapterRegistry local = ServiceLocator.getAdapterRegistry();
                    BaseAdapter created = AdapterLoader.load(local.currentActivity, "com.nf.google.NFGPGames", local.getInstanceMethodName);
                    if (created != null) {
                        local.adapterMap.put("nf_google_play_games_lib", created);
                    }
                    return;
                }
                case 6300: {
                    AdapterRegistry local = ServiceLocator.getAdapterRegistry();
                    BaseAdapter created = AdapterLoader.load(local.currentActivity, "com.nf.byteplus.BytePlusManager", local.getInstanceMethodName);
                    if (created != null) {
                        local.adapterMap.put("nf_byteplus_lib", created);
                    }
                    return;
                }
                default:
                    // Every unmatched code logs a trace while listener is set; the listener itself
                    // is never called.
                    if (listener != null) {
                        listener.getClass();
                        Logger.debug("myHandleMessage");
                    }
                    // Codes from 190000 through 199999, plus 8003, go to the ad library. Any other
                    // code is dropped after the trace.
                    // Ad library messages are forwarded to the active ad implementation
                    if ((message.what >= 190000 && message.what < 200000) || message.what == 8003) {
                        AdBase adLib = ServiceLocator.getAdapterRegistry().getAdLib();
                        if (adLib != null) {
                            adLib.myHandleMessage(message);
                        }
                    }
                    return;
            }
        }
    };
    /**
     * Read by NFLifecycleObserver.onPause; while true, pauses are not timed.
     */
    public boolean pauseDisabled = false;

    // Remote value is in seconds; defaults to one second when unset
    public static boolean isLockScreenTimeReached(long elapsedTime) {
        // Example: 2.5 gives 2500 ms, so a 2000 ms pause returns false and 3000 ms returns true. A
        // negative value makes every pause qualify.
        double lockScreenSeconds = FirebaseAdapter.getFirebaseDouble("lock_screen_time_double");
        long thresholdMillis = lockScreenSeconds != 0.0 ? (long) (lockScreenSeconds * 1000.0) : 1000L;
        return elapsedTime >= thresholdMillis;
    }

    /**
     * Only logs the parts of a URI-bearing intent and returns nothing. Any exception, such as a
     * null intent or getQueryParameter on an opaque URI, is logged instead of thrown.
     */
    public static void handleIntent(Intent intent) {
        try {
            Logger.debug("nf_common_lib", " handleIntent: ");
            if (intent.getScheme() != null) {
                intent.getAction();
                Uri data = intent.getData();
                if (data != null) {
                    Logger.debug("nf_common_lib", "scheme: ", data.getScheme());
                    Logger.debug("nf_common_lib", "host: ", data.getHost());
                    Logger.debug("nf_common_lib", "path: ", data.getPath());
                    Logger.debug("nf_common_lib", "queryString: ", data.getQuery());
                    Logger.debug("nf_common_lib", "queryParameter: ", data.getQueryParameter("param"));
                    data.getQuery();
                }
            }
        } catch (Exception e) {
            Logger.error("nf_common_lib", e);
        }
    }
    /**
     * Acts only while the image is VISIBLE. The hide arrives later as code 1003.
     */
    public final void hideAfterDelay(long delay) {
        if (imageView == null) {
            return;
        }
        if (imageView.getVisibility() == View.VISIBLE) {
            // Visibility is checked only when scheduling; when 1003 runs later,
            // setImageVisible(false) hides the image whatever its state then.
            postMessageDelayed(1003, delay);
        }
    }

    public final void setImageVisible(boolean z) {
        if (imageView==null)
            return;
        if (z)
        {
            Logger.debug("nf_common_lib", "Show ImageView");
            imageView.setVisibility(View.VISIBLE);
        }
        else
        {
            Logger.debug("nf_common_lib", "Close ImageView");
            // GONE rather than INVISIBLE, so the hidden image also gives up its layout space.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an empty message, so it fits only codes that need no obj; 1004 reads obj and is sent
     * with a full Message elsewhere.
     */
    public final void postMessageDelayed(int what, long delayMillis) {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /**
     * Needs both an image and an activity. The image is shown later on the main thread by
     * AdViewRunnable mode 0, even when this is called from the main thread.
     */
    public final void showSplashImage() {
        if (imageView==null)
            return;
        if (activity == null) {
            return;
        }
        ServiceLocator.getMainThreadPoster().postOnMainAgain(new AdViewRunnable(this, 0));
    }
}
