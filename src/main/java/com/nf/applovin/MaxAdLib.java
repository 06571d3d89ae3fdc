/*
 * Drives AppLovin MAX ads for the game. Init starts the SDK once and tells AdManager when it is
 * ready, and CreateAdObject maps a type number to the matching ad class. The ad classes call
 * reportLoadError, track and reportShow to log results and forward them to Unity. Deferred
 * initialisation is sent as a MSG_AD_ACTION message on the splash controller's handler. When the
 * message comes back, myHandleMessage looks the ad up by key in AdManager's map. Lifecycle calls
 * go out to every ad in that map.
 */
package com.nf.applovin;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.nf.ad.AdBase;
import com.nf.ad.AdInterface;
import com.nf.ad.AdManager;
import com.nf.amazon.AmazonAdLib;
import com.nf.applovin.ad.AdBanner;
import com.nf.applovin.ad.AdInterstitial;
import com.nf.applovin.ad.AdNative;
import com.nf.applovin.ad.AdNativeBanner;
import com.nf.applovin.ad.AdReward;
import com.nf.applovin.ad.AdSplash;
import com.nf.model.NFParamAd;
import com.nf.notification.NFNotification;
import com.unity3d.player.UnityPlayer;

import app.locator.ServiceLocator;
import app.util.Logger;

/**
 * The AppLovin MAX implementation of the ad lib ("nf_ad_lib"). It builds the MAX ad objects by
 * type, starts the SDK, reports load errors and ad events, and runs the delayed ad actions that
 * come back through the SplashAdController handler (message MSG_AD_ACTION).
 * Type numbers: 1 top banner, 2 bottom banner, 14 interstitial, 7 app open (splash), 8 bottom
 * native banner (all from the code); 4 rewarded, 5 native and 9 top native banner (chosen here).
 */
public final class MaxAdLib extends AdBase {
    /** In the 190000-199999 range that SplashAdController forwards to the ad lib. */
    public static final int MSG_AD_ACTION = 190001;

    private static MaxAdLib instance;

    /** The Amazon bid lib; null, so every load goes straight to MAX. */
    public AmazonAdLib amazonLib = null;

    public static synchronized MaxAdLib getInstance() {
        // Created on first use; synchronized so that two threads cannot build two instances.
        if (instance == null) {
            instance = new MaxAdLib();
        }
        return instance;
    }

    @Override
    public void Init(Activity activity) {
        // The activity is replaced on every call, even when the SDK has already started, so ad
        // objects built later use the newest activity.
        mActivity = activity;
        if (isInit) {
            return;
        }
        isInit = true;
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.setMediationProvider("max");
        // mSdkInitialized stays false until the SDK calls back, and AdManager is told only at that
        // point.
        sdk.initializeSdk(configuration -> {
            Logger.info("nf_max_lib", "onSdkInitialized");
            mSdkInitialized = true;
            AdManager.getInstance().onSdkInitialized();
        });
    }

    @Override
    public AdInterface CreateAdObject(int type, NFParamAd param) {
        AdInterface ad;
        String format;
        // Types 1 and 2 share the banner class, and 8 and 9 share the native banner class; the
        // type is passed on so that each object can tell them apart.
        switch (type) {
            case 1:
            case 2:
                ad = new AdBanner(mActivity, param, type);
                format = "BANNER";
                break;
            case 14:
                ad = new AdInterstitial(mActivity, param, type);
                format = "INTER";
                break;
            case 4:
                ad = new AdReward(mActivity, param, type);
                format = "REWARDED";
                break;
            case 5:
                ad = new AdNative(mActivity, param, type);
                format = "NATIVE";
                break;
            case 7:
                ad = new AdSplash(mActivity, param, type);
                format = "APPOPEN";
                break;
            case 8:
            case 9:
                ad = new AdNativeBanner(mActivity, param, type);
                format = "NATIVE";
                break;
            // Unknown types give the caller no ad object and no format.
            default:
                return null;
        }
        ad.mFormat = format;
        return ad;
    }

    /** A MAX load failed: logged and sent to the Firebase log channel. */
    public void reportLoadError(MaxError error, int type) {
        String text = "nf_max_lib load error type=" + type + " code=" + error.getCode() + " message=" + error.getMessage();
        Logger.warn("nf_max_lib", text);
        NFNotification.PushData("Firebase_Data_Log", "LogNormal", text);
    }

    /**
     * An ad event (1 closed, 2 not ready, 7 show exception, 9 click, 11 video started, 15 closed
     * without reward, 17 revenue, 18 impression, 20 video completed, 21 display failed, 22 already
     * showing). Events with finish true end a show attempt and are sent to the game as
     * Platform.OnAdStatus {"Type","Event","PlaceId","Network"}. A close of an ad whose show time
     * was recorded reports the time on screen (ms) as AdsTime, with the ad's revenue per mille.
     */
    public static void track(int event, int type, String placeId, boolean finish, MaxAd ad) {
        // Without a MAX ad the network is an empty string, and that empty value also goes into the
        // Unity message.
        String network = ad != null ? ad.getNetworkName() : "";
        // Only a close event (1) that has a MAX ad looks up the shown ad, so time on screen is
        // measured only for closes.
        AdInterface shown = event == 1 && ad != null ? AdManager.getInstance().GetAd(type) : null;
        // An mShowTime of 0 means no show was recorded, so no AdsTime event is sent. Example:
        // shown at 10000 ms and closed at 25000 ms gives 15000; a revenue of 0.002 becomes 2.0.
        if (shown != null && shown.mShowTime > 0) {
            ServiceLocator.getEventTracker().onEventTriggered("AdsTime",
                    System.currentTimeMillis() - shown.mShowTime, 0L, ad.getRevenue() * 1000);
        }
        Logger.debug("nf_max_lib", "track event=", Logger.fromInt(event), " type=", Logger.fromInt(type),
                " place=", placeId, " finish=", Logger.fromBoolean(finish), " network=", network);
        // Events without finish are only logged, so the game hears only about events that end a
        // show attempt.
        if (finish) {
            JSONObject message = new JSONObject();
            message.put("Type", type);
            message.put("Event", event);
            message.put("PlaceId", placeId);
            message.put("Network", network);
            UnityPlayer.UnitySendMessage("Platform", "OnAdStatus", message.toJSONString());
        }
    }

    /** A show request (event 8) with its readiness. */
    public static void reportShow(int event, int type, String placeId, boolean finish, MaxAd ad, boolean ready) {
        Logger.debug("nf_max_lib", "show type=", Logger.fromInt(type), " place=", placeId, " ready=", Logger.fromBoolean(ready));
        // ready is only logged; everything else goes through track unchanged.
        track(event, type, placeId, finish, ad);
    }

    /** Runs action ("Init") on the ad under mapKey after delayMillis, through the splash handler. */
    public void SendMessageDelayed(String mapKey, String action, int type, long delayMillis) {
        // The type travels in arg1, and the key and action travel in a two-string array that
        // myHandleMessage reads back in the same order.
        Message message = Message.obtain();
        message.what = MSG_AD_ACTION;
        message.arg1 = type;
        message.obj = new String[]{mapKey, action};
        Handler handler = ServiceLocator.getSplashController().messageHandler;
        // With no splash handler the message is dropped, and the action never runs.
        if (handler != null) {
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    @Override
    public void myHandleMessage(Message msg) {
        // Any other message, or one whose obj is not a string array, is ignored.
        if (msg.what != MSG_AD_ACTION || !(msg.obj instanceof String[])) {
            return;
        }
        String[] data = (String[]) msg.obj;
        // The ad is looked up when the message is delivered, so an ad no longer in the map by then
        // is skipped.
        AdInterface ad = AdManager.getInstance().mAdMap.get(data[0]);
        // Only the Init action is handled; any other action string does nothing.
        if (ad != null && "Init".equals(data[1])) {
            ad.initAd();
        }
    }

    /** A native banner was asked for before it loaded: make sure it is initialised and loading. */
    public void ChangeScene(AdInterface ad) {
        // An ad that is not initialised is set up through the handler with no delay. An
        // initialised ad that is neither loaded nor loading has its load state reset and a load
        // tried at once. An ad that is already loaded or loading is left alone.
        if (!ad.mIsInit) {
            SendMessageDelayed(ad.mMapKey, "Init", ad.mType, 0L);
        } else if (!ad.mIsLoaded && !ad.mIsLoading) {
            ad.ResetLoad();
            ad.TryLoadAd(0L);
        }
    }

    @Override
    public void ShowAdInspector() {
        // Before Init has stored an activity, the call does nothing.
        if (mActivity != null) {
            AppLovinSdk.getInstance(mActivity).showMediationDebugger();
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle call reaches every ad in AdManager's map, whatever its type.
        for (AdInterface ad : AdManager.getInstance().mAdMap.values()) {
            ad.onPause();
        }
    }

    @Override
    public void onResume() {
        for (AdInterface ad : AdManager.getInstance().mAdMap.values()) {
            ad.onResume();
        }
    }

    /** The activity is going away: every ad object releases its SDK object and views. */
    @Override
    public void onDestroy() {
        for (AdInterface ad : AdManager.getInstance().mAdMap.values()) {
            ad.onDestroy();
        }
    }

    @Override
    public void onStop() {
        for (AdInterface ad : AdManager.getInstance().mAdMap.values()) {
            ad.onStop();
        }
    }
}
