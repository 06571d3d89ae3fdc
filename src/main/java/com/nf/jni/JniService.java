/*
 * Static entry points through which the game asks for ads, analytics, permissions, device facts
 * and named custom actions. Each request goes to one of these: the SDK delegate held by
 * SdkDelegateHolder, the ad manager and other services from ServiceLocator, or a named
 * NFNotification channel. Many methods use the delegate when one is registered and otherwise
 * broadcast on a channel. The analytics methods parse a JSON string into a pooled NFBundle, send
 * it to several channels and then return it to ObjectPool. Several methods read
 * ServiceLocator.getSplashController().activity, so the splash controller must exist before they
 * run.
 */
package com.nf.jni;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.NoopAnalyticsAdapter;
import app.analytics.PipeDirections;

import billing.BillingLib;

import com.applovin.impl.mediation.ads.c_2;
import com.applovin.impl.sdk.a0_2;
import com.nf.adapter.AdapterLoader;
import com.nf.notification.NFNotification;
import com.nf.service.SplashAdController;
import com.nf.util.NFBundle;

import compat.PermissionHelper;

import app.core.ActivityAdapter;

import app.locator.ServiceLocator;

import pool.ObjectPool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import app.util.DeviceLevelUtils;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.NotchUtils;
import app.util.PrefsStore;
import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JniService {
    /**
     * InitGame sets this to true; nothing in this class sets it back to false.
     */
    public static boolean InitGameFished = false;

    public static void InitGame() {
        InitGameFished = true;
        Logger.debug("nf_common_lib", "InitGame");
    }

    /**
     * Logs even when no delegate is registered; the int is passed to the delegate unchanged and is
     * not used here otherwise.
     */
    public static void InitSdk(int i) {
        Logger.debug("nf_common_lib", "InitSdk");
        if (SdkDelegateHolder.getDelegate() == null) {
            return;
        }
        SdkDelegateHolder.getDelegate().InitSdk(i);
    }

    /**
     * Dropped when no delegate is registered; nothing here queues the message for later delivery.
     */
    public static void UnitySendMessage(String str, String str2, String str3) {
        if (SdkDelegateHolder.getDelegate() == null) {
            return;
        }
        SdkDelegateHolder.getDelegate().UnitySendMessage(str, str2, str3);
    }

    public static boolean CheckPermission(String str) {
        Activity activity = ServiceLocator.getSplashController().activity;
        // Any answer other than PERMISSION_GRANTED counts as missing. It checks against the splash
        // controller's activity.
        if (PermissionHelper.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
            Logger.warn("PermissionUtils checkSelfPermission miss " + str + " permission.");
            return false;
        }
        return true;
    }

    /**
     * The delegate shows the ad only if it exists and its IsShowAdCustomize flag is set; in every
     * other case the ad manager handles it.
     */
    public static void showAd(int i, String str) {
        if (SdkDelegateHolder.getDelegate() != null && SdkDelegateHolder.getDelegate().IsShowAdCustomize) {
            SdkDelegateHolder.getDelegate().showAD(i, str);
        } else {
            ServiceLocator.getAdManager().showAd(i, str);
        }
    }

    /**
     * Same routing as the two-argument overload; the two extra ints go to whichever side handles
     * the call.
     */
    public static void showAd(int i, String str, int i2, int i3) {
        if (SdkDelegateHolder.getDelegate() != null && SdkDelegateHolder.getDelegate().IsShowAdCustomize) {
            SdkDelegateHolder.getDelegate().showAD(i, str, i2, i3);
        } else {
            ServiceLocator.getAdManager().showAd(i, str, i2, i3);
        }
    }

    /**
     * Always asks the ad manager, even when the delegate shows ads, so the availability check and
     * the display can come from different sides.
     */
    public static boolean checkAd(int i, String str) {
        return ServiceLocator.getAdManager().checkAd(i, str);
    }

    public static void onLoadAd(int i, String str) {
        ServiceLocator.getAdManager().onLoadAd(i, str);
    }

    public static void closeAd(int i) {
        ServiceLocator.getAdManager().closeAd(i);
    }

    /**
     * The analytics adapter is optional, but the BytePlusEvent channel gets the property in every
     * case.
     */
    public static void onEventUserProperty(String str, String str2) {
        if (ServiceLocator.getAnalyticsAdapter() != null) {
            ServiceLocator.getAnalyticsAdapter().setUserProperty(str, str2);
        }
        NFNotification.PushData("BytePlusEvent", "UserProperty", str, str2);
    }

    /**
     * Turns a flat JSON object of event parameters into a pooled bundle and sends it to the
     * analytics adapter, several fixed channels and the delegate. A non-empty str2 that is not
     * valid JSON throws JSONException before anything is sent.
     */
    public static void onEventCount(String str, String str2) throws JSONException {
        JSONObject jSONObject;
        NFBundle obtain = NFBundle.obtain();
        // An empty string skips parsing; the bundle stays empty and the JSON passed to the
        // channels is null.
        boolean isEmpty = str2.isEmpty();
        boolean z = false;
        if (!isEmpty) {
            JSONObject jSONObject2 = new JSONObject(str2);
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // Android's org.json getString turns numbers and booleans into text, so every
                // parameter lands in the bundle as a string.
                String string = jSONObject2.getString(next);
                // A ShuShu key is left out of the bundle and only switches on the extra channel.
                // For example, {"ShuShu":"true","lv":"3"} puts only lv="3" into the bundle and
                // sets z. The JSON object still holds ShuShu when it goes to BytePlusEvent and
                // CommonAnalytics.
                if (next.equalsIgnoreCase("ShuShu") && string.contains("true")) {
                    z = true;
                } else {
                    obtain.putTyped(next, string);
                }
            }
            jSONObject = jSONObject2;
        } else {
            jSONObject = null;
        }
        if (ServiceLocator.getAnalyticsAdapter() != null) {
            ServiceLocator.getAnalyticsAdapter().logEventWithBundle(str, obtain);
        }
        // The same bundle object goes to every channel, so no consumer may keep or change it
        // beyond the call, because it is recycled at the end.
        NFNotification.PushData("Appsflyer_customMethod", "LogEvent_NFBundle", str, obtain);
        NFNotification.PushData("Appsflyer_OnEvent", "LogEvent_NFBundle", str, obtain);
        NFNotification.PushData("TalkingData_OnEvent", "LogEvent_NFBundle", str, obtain);
        NFNotification.PushData("BytePlusEvent", "LogEvent_JSON", str, jSONObject);
        NFNotification.PushDataList("CommonAnalytics", "EventNormal", str, obtain, jSONObject);
        // Sent after the common channels, and only when the ShuShu value contained "true".
        if (z) {
            NFNotification.PushData("ShuShuOnEvent", "LogEvent_NFBundle", str, obtain);
        }
        // The match is exact and case-sensitive, so only "level_end" also reports a GameEnd
        // trigger.
        if (str.equals("level_end")) {
            ServiceLocator.getEventTracker().onEventTriggered("GameEnd", 1L, 0L, 0.0);
        }
        if (SdkDelegateHolder.getDelegate() != null) {
            SdkDelegateHolder.getDelegate().onEventCount(str, obtain);
        }
        // The prefix is reset only after every push and the delegate call, so those consumers see
        // the bundle unchanged. The pool gets it last.
        obtain.prefix = "";
        ObjectPool.recycle(obtain);
    }

    public static void toPay(int i, int i2) {
        BillingLib subscriptions = ServiceLocator.getAdapterRegistry().getBillingLib();
        if (subscriptions != null) {
            int i3 = subscriptions.state;
        }
        // Payment is started only through the delegate; without one this method starts no payment.
        if (SdkDelegateHolder.getDelegate() != null) {
            SdkDelegateHolder.getDelegate().toPay(i, i2);
        }
    }

    /**
     * Like onEventCount, but TrackType in the JSON picks the destinations, and string values are
     * changed to ints, doubles or booleans where they look like them. An empty str2 counts as
     * TrackType 1 with a null JSON object.
     */
    public static void onTrack(String str, String str2) throws JSONException {
        JSONObject jSONObject;
        NFBundle obtain = NFBundle.obtain();
        int i = 1;
        if (!str2.isEmpty()) {
            jSONObject = new JSONObject(str2);
            // A non-empty str2 must contain TrackType, or getInt throws JSONException. The key is
            // removed, so it reaches neither the bundle nor the JSON passed on.
            i = jSONObject.getInt("TrackType");
            jSONObject.remove("TrackType");
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // The value is always a String here because getString makes text of every value,
                // so the instanceof test always passes.
                Object obj = jSONObject.getString(next);
                if (obj instanceof String) {
                    String valueOf = String.valueOf(obj);
                    // Text matching numberPattern is first parsed as an int. When that fails, for
                    // example "3000000000" overflowing int, the warning is logged and the value
                    // becomes the double 3.0E9. If both parses fail, the original string is kept.
                    if (StringUtils.numberPattern.matcher(valueOf).matches()) {
                        try {
                            obj = Integer.valueOf(Integer.parseInt(valueOf));
                        } catch (Exception e) {
                            Logger.warn("Bundle", "parseInt fail:", e.getMessage());
                            try {
                                obj = Double.valueOf(Double.parseDouble(valueOf));
                            } catch (Exception e2) {
                                Logger.warn("Bundle", "parseDouble fail:", e2.getMessage());
                            }
                        }
                    } else {
                        try {
                            // Only exact lowercase "true" or "false" become booleans; "True" stays
                            // a string.
                            if (obj.equals("true") || obj.equals("false")) {
                                obj = Boolean.valueOf(valueOf);
                            }
                        } catch (Exception e3) {
                            Logger.warn("Bundle", "parseBoolean fail:", e3.getMessage());
                        }
                    }
                }
                // Each converted value goes into the bundle with its typed put, so a consumer
                // reading lv sees an int 3, not the string "3".
                if (obj == null) {
                    obtain.putTyped(next, "");
                } else if (obj instanceof Boolean) {
                    obtain.bundle.putBoolean(next, ((Boolean) obj).booleanValue());
                } else if (obj instanceof Integer) {
                    obtain.bundle.putInt(next, ((Integer) obj).intValue());
                } else if (obj instanceof Long) {
                    obtain.bundle.putLong(next, ((Long) obj).longValue());
                } else if (obj instanceof Double) {
                    obtain.bundle.putDouble(next, ((Double) obj).doubleValue());
                } else if (obj instanceof String) {
                    obtain.putTyped(next, (String) obj);
                }
            }
        } else {
            jSONObject = null;
        }
        // Only TrackType 1 and 7 reach the general analytics adapter and the level_end GameEnd
        // trigger.
        if (i == 1 || i == 7) {
            if (ServiceLocator.getAnalyticsAdapter() != null) {
                ServiceLocator.getAnalyticsAdapter().logEventWithBundle(str, obtain);
            }
            if (str.equals("level_end")) {
                ServiceLocator.getEventTracker().onEventTriggered("GameEnd", 1L, 0L, 0.0);
            }
        }
        // Picks one extra channel per TrackType: 2, 3 and 7 go to ShuShuOnEvent, 4 to both
        // Appsflyer channels, 5 to TalkingData and 6 to BytePlus as JSON. Type 1 and any other
        // value get no extra channel.
        switch (i) {
            case 2:
            case 3:
            case 7:
                NFNotification.PushData("ShuShuOnEvent", "LogEvent_NFBundle", str, obtain);
                NoopAnalyticsAdapter noopAnalyticsAdapter = (NoopAnalyticsAdapter) ServiceLocator.getAdapterRegistry().findService("nf_datatower_lib");
                break;
            case 4:
                NFNotification.PushData("Appsflyer_customMethod", "LogEvent_NFBundle", str, obtain);
                NFNotification.PushData("Appsflyer_OnEvent", "LogEvent_NFBundle", str, obtain);
                break;
            case 5:
                NFNotification.PushData("TalkingData_OnEvent", "LogEvent_NFBundle", str, obtain);
                break;
            case 6:
                NFNotification.PushData("BytePlusEvent", "LogEvent_JSON", str, jSONObject);
                break;
        }
        // Every TrackType, including unknown ones, still reaches CommonAnalytics and the delegate.
        NFNotification.PushDataList("CommonAnalytics", "EventNormal", str, obtain, jSONObject);
        if (SdkDelegateHolder.getDelegate() != null) {
            SdkDelegateHolder.getDelegate().onEventCount(str, obtain);
        }
        obtain.prefix = "";
        ObjectPool.recycle(obtain);
    }

    public static void onUserProperty(String str, String str2) throws JSONException {
        ServiceLocator.getAdSceneManager().getClass();
    }

    /**
     * A non-empty str2 must hold both TrackType and TrackTimerAction, or getInt or getString
     * throws JSONException to the caller.
     */
    public static void onTrackTimer(String str, String str2) throws JSONException {
        String str3;
        if (!str2.isEmpty()) {
            JSONObject jSONObject2 = new JSONObject(str2);
            jSONObject2.getInt("TrackType");
            jSONObject2.remove("TrackType");
            str3 = jSONObject2.getString("TrackTimerAction");
            jSONObject2.remove("TrackTimerAction");
        } else {
            str3 = "";
        }
        NoopAnalyticsAdapter noopAnalyticsAdapter = (NoopAnalyticsAdapter) ServiceLocator.getAdapterRegistry().findService("nf_datatower_lib");
        if (noopAnalyticsAdapter != null) {
            str3.getClass();
        }
    }

    public static void OnResourceAction(int i, String str, float f, String str2, String str3) {
        if (ServiceLocator.getSession() != null) {
            PipeDirections.Direction[] directionArr = PipeDirections.Direction.values();
            int length = directionArr.length;
            int i2 = 0;
            while (i2 < length) {
                PipeDirections.Direction direction = directionArr[i2];
                if (direction.Code != i) {
                    i2++;
                } else {
                    return;
                }
            }
        }
    }

    public static void OnProcessAction(String str, String str2, String str3, String str4, float f) {
        ServiceLocator.getSession();
    }

    public static boolean IsDebug() {
        return Logger.debugEnabled;
    }

    /**
     * Measured on the splash controller's activity, so it depends on that activity being set.
     */
    public static boolean IsPad() {
        return DeviceUtils.isPad(ServiceLocator.getSplashController().activity);
    }

    /**
     * With a delegate the call goes only to the delegate; without one it is broadcast through
     * NFNotification with the same three strings.
     */
    public static void customMethod(String str, String str2, String str3) {
        if (SdkDelegateHolder.getDelegate() != null) {
            SdkDelegateHolder.getDelegate().customMethod(str, str2, str3);
        } else {
            NFNotification.PushData(str, str2, str3);
        }
    }

    /**
     * Same choice as the void overload; without a delegate the answer comes from
     * NFNotification.PushGetString.
     */
    public static String customMethodByString(String str, String str2, String str3) {
        if (SdkDelegateHolder.getDelegate() != null) {
            return SdkDelegateHolder.getDelegate().customMethodByString(str, str2, str3);
        }
        return NFNotification.PushGetString(str, str2, str3);
    }

    /**
     * Config-driven ads go straight to the ad manager, with no delegate override, unlike showAd.
     */
    public static void ShowConfigAd(String str) {
        ServiceLocator.getAdManager().ShowConfigAd(str);
    }

    public static void CloseConfigAd(String str) {
        ServiceLocator.getAdManager().CloseConfigAd(str);
    }

    public static boolean CheckConfigAd(String str) {
        return ServiceLocator.getAdManager().CheckConfigAd(str);
    }

    public static void OnLoadConfigAd(String str) {
    }

    /**
     * Answers named queries from the game as strings. Names handled here never reach the delegate;
     * every other name is passed to the delegate's two-argument customMethodByString.
     */
    public static String customMethodByString(String str, String str2) throws JSONException {
        String str3 = "";
        boolean z = true;
        switch (str) {
            case "CheckRomHadAutoStart":
                // The query name itself is passed as the method on the LocalNotificationByObj
                // channel, with str2 as its argument.
                return NFNotification.PushGetString("LocalNotificationByObj", str, str2);
            case "CheckPermission":
                // str2 must be JSON with a permission key, for example
                // {"permission":"android.permission.CAMERA"}. The answer is the text "true" or
                // "false"; a missing key throws JSONException.
                if (!CheckPermission(new JSONObject(str2).getString("permission"))) {
                    z = false;
                }
                return String.valueOf(z);
            case "ExitGame":
                // Broadcast with the query name as the channel and str2 as its argument.
                return NFNotification.PushGetString(str, str2);
            case "GetAppVersion":
                return getAppVersion();
            case "GetShareFilePath":
                SplashAdController splashController = ServiceLocator.getSplashController();
                splashController.getClass();
                try {
                    // The share helper is looked up by reflection. If it cannot be found the
                    // result is the empty string; if invoking it fails, the error is rethrown
                    // unchecked as a RuntimeException.
                    Method getShareFilePath = AdapterLoader.findStaticMethod("com.nf.share.ShareUtil", "GetShareFilePath", Activity.class);
                    return getShareFilePath != null ? (String) getShareFilePath.invoke(splashController, splashController.activity) : str3;
                } catch (InvocationTargetException | IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            case "GetDeviceLevel":
                // Levels 0, 1 and 2 are logged as low, mid and high. The number itself is returned
                // as text, and any other value is returned without a log line.
                int level = DeviceLevelUtils.getLevel(ServiceLocator.getSplashController().activity);
                if (level != 0) {
                    if (level != 1) {
                        if (level == 2) {
                            Logger.debug("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_HIGH");
                        }
                    } else {
                        Logger.debug("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_MID");
                    }
                } else {
                    Logger.debug("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_LOW");
                }
                return String.valueOf(level);
            case "PrivacyPolicy":
                if (ServiceLocator.getConfigParams() != null) {
                    // str2 picks the URL case-insensitively, "subscribe" or "privacy". Any other
                    // value, or missing config params, yields the empty string.
                    if (str2.equalsIgnoreCase("subscribe")) {
                        str3 = ServiceLocator.getConfigParams().getParam("lib_subscribe_url");
                    } else if (str2.equalsIgnoreCase("privacy")) {
                        str3 = ServiceLocator.getConfigParams().getParam("lib_privacy_policy");
                    }
                }
                return str3;
            case "CMPPolicy":
                // Returns "Obtained" only when the CMP adapter is registered, str2 is
                // consentStatus and canShow() is true; otherwise the answer is "0".
                ActivityAdapter activityAdapter = (ActivityAdapter) ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_cmp_lib");
                if (activityAdapter != null) {
                    if (str2.equalsIgnoreCase("consentStatus") && activityAdapter.canShow()) {
                        return "Obtained";
                    }
                }
                return "0";
            default:
                // Unknown names depend on a registered delegate, since the result comes from it
                // directly.
                return SdkDelegateHolder.getDelegate().customMethodByString(str, str2);
        }
    }

    public static String getChannel() {
        return DeviceUtils.getChannel();
    }

    public static String getAppVersion() {
        return DeviceUtils.getVersionName();
    }

    public static boolean isIphoneX() {
        // The notch check runs on the splash controller's activity.
        return NotchUtils.hasNotch(ServiceLocator.getSplashController().activity);
    }

    public static void logException(Throwable th) {
        // Handed to the Firebase_Data_Log channel as the throwable itself, not as text.
        NFNotification.PushData("Firebase_Data_Log", "LogException", th);
    }

    /**
     * Runs a named action from the game. It first maps the name to an index using its String hash,
     * confirmed by equals, then acts on that index. Every name is then also passed to the
     * delegate, whether or not it was handled here.
     */
    public static void customMethod(String str, String str2) {
        str.getClass();
        // The char 65535 marks a name that matched nothing. That value, and the mapped names with
        // no case below such as ExitGame and CopyTextToClipboard, fall to default, so only the
        // delegate sees them.
        char c = 65535;
        switch (str.hashCode()) {
            case -2058478000:
                if (str.equals("ExitGame")) {
                    c = 0;
                    break;
                }
                break;
            case -1956897094:
                if (str.equals("PrivacyPolicy")) {
                    c = 1;
                    break;
                }
                break;
            case -1932244826:
                if (str.equals("LogExceptionStr")) {
                    c = 2;
                    break;
                }
                break;
            case -1650824517:
                if (str.equals("GotoReview")) {
                    c = 3;
                    break;
                }
                break;
            case -1274476491:
                if (str.equals("LogPerfStart")) {
                    c = 4;
                    break;
                }
                break;
            case -1200245351:
                if (str.equals("CopyTextToClipboard")) {
                    c = 5;
                    break;
                }
                break;
            case -995358380:
                if (str.equals("GetLeaderboardPlayIcon")) {
                    c = 6;
                    break;
                }
                break;
            case -845224552:
                if (str.equals("AdBlocking")) {
                    c = 7;
                    break;
                }
                break;
            case -795693719:
                if (str.equals("RealName")) {
                    c = 8;
                    break;
                }
                break;
            case -762547549:
                if (str.equals("WriteSnapshot")) {
                    c = 9;
                    break;
                }
                break;
            case -694042116:
                if (str.equals("ResolvedSnapshot")) {
                    c = 10;
                    break;
                }
                break;
            case -526693218:
                if (str.equals("LoadCurrentPlayerScore")) {
                    c = 11;
                    break;
                }
                break;
            case -501402666:
                if (str.equals("LocalNotification")) {
                    c = '\f';
                    break;
                }
                break;
            case -486479573:
                if (str.equals("LogNormal")) {
                    c = '\r';
                    break;
                }
                break;
            case -456753713:
                if (str.equals("LogPerfStop")) {
                    c = 14;
                    break;
                }
                break;
            case -248181365:
                if (str.equals("LogException")) {
                    c = 15;
                    break;
                }
                break;
            case -230673708:
                if (str.equals("ShowAutoDialog")) {
                    c = 16;
                    break;
                }
                break;
            case -154686201:
                if (str.equals("MoreGame")) {
                    c = 17;
                    break;
                }
                break;
            case 217259254:
                if (str.equals("ShowSplashStatus")) {
                    c = 18;
                    break;
                }
                break;
            case 398565211:
                if (str.equals("checkSubs")) {
                    c = 19;
                    break;
                }
                break;
            case 507808352:
                if (str.equals("Personal")) {
                    c = 20;
                    break;
                }
                break;
            case 594059768:
                if (str.equals("CMPPolicy")) {
                    c = 21;
                    break;
                }
                break;
            case 1105197148:
                if (str.equals("LoadPlayerCenteredScores")) {
                    c = 22;
                    break;
                }
                break;
            case 1465832926:
                if (str.equals("LeaderboardScores")) {
                    c = 23;
                    break;
                }
                break;
            case 1595966539:
                if (str.equals("ShowSavedGamesUI")) {
                    c = 24;
                    break;
                }
                break;
            case 1700715376:
                if (str.equals("LoadTopScores")) {
                    c = 25;
                    break;
                }
                break;
            case 1709835578:
                if (str.equals("SubmitScore")) {
                    c = 26;
                    break;
                }
                break;
            case 1732971754:
                if (str.equals("LoadSnapshot")) {
                    c = 27;
                    break;
                }
                break;
            case 1764413761:
                if (str.equals("GotoAutoPermission")) {
                    c = 28;
                    break;
                }
                break;
        }
        // JSON parsing for any case happens inside this try, so a malformed str2 also skips the
        // delegate forwarding at the end.
        try {
            switch (c) {
                case 1: {
                    // Opens the subscribe or privacy URL from config. An empty or unknown key
                    // leaves the URL empty, and then nothing is posted.
                    if (ServiceLocator.getConfigParams() == null) {
                        break;
                    }
                    String str5 = null;
                    if (str2.equalsIgnoreCase("subscribe")) {
                        str5 = ServiceLocator.getConfigParams().getParam("lib_subscribe_url");
                    } else if (str2.equalsIgnoreCase("privacy")) {
                        str5 = ServiceLocator.getConfigParams().getParam("lib_privacy_policy");
                    }
                    if (!TextUtils.isEmpty(str5)) {
                        SplashAdController splashController = ServiceLocator.getSplashController();
                        splashController.getClass();
                        try {
                            // The open runs as a task on the main thread. If posting it throws
                            // ActivityNotFoundException, launching is set before a second task is
                            // posted, and cleared again if that post fails too.
                            ServiceLocator.getMainThreadPoster().postOnMain(new c_2(11, splashController, str5, str2));
                        } catch (ActivityNotFoundException e) {
                            Logger.error("nf_common_lib", e);
                            try {
                                splashController.launching = true;
                                ServiceLocator.getMainThreadPoster().postOnMain(new a0_2(28, splashController, str5));
                            } catch (ActivityNotFoundException e2) {
                                splashController.launching = false;
                                Logger.error("nf_common_lib", e2);
                            }
                        }
                    }
                    break;
                }
                case 2:
                case 4:
                case 13:
                case 14:
                    // These log actions pass the action name and the raw str2 to Firebase
                    // unchanged.
                    NFNotification.PushData("Firebase_Data_Log", str, str2);
                    break;
                case 3:
                    NFNotification.PushData("GooglePlayCore_customMethod", str, str2);
                    break;
                case 6:
                    // An empty str2 sends a null JSON argument, and the Google Play Games side
                    // gets the lower-camel method name.
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "getLeaderboardPlayIcon", !StringUtils.isEmpty(str2) ? new JSONObject(str2) : null);
                    break;
                case 7:
                    // An empty value leaves the stored flag unchanged. Otherwise
                    // Boolean.parseBoolean stores true only for "true" in any case, so "yes"
                    // stores false.
                    if (str2.length() > 0) {
                        PrefsStore.putBoolean("AdBlocking", Boolean.parseBoolean(str2));
                    }
                    break;
                case 8:
                case 20:
                    NFNotification.PushData("Ohayoo", str, str2);
                    break;
                case 9:
                case 10:
                case 27:
                    // The three snapshot actions keep their own names as the method on the
                    // GPSavedGames target.
                    NFNotification.PushData("GPGames_customMethod", "GPSavedGames", str, !StringUtils.isEmpty(str2) ? new JSONObject(str2) : null);
                    break;
                case 11:
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "loadCurrentPlayerScore", !StringUtils.isEmpty(str2) ? new JSONObject(str2) : null);
                    break;
                case 12:
                    NFNotification.PushData("LocalNotification", "ShareText", str2);
                    break;
                case 15:
                    // The text is wrapped in a new Exception, so Firebase receives a throwable
                    // whose stack trace points here.
                    NFNotification.PushData("Firebase_Data_Log", str, new Exception(str2));
                    break;
                case 16:
                    // str2 must be a JSON object; an empty string throws JSONException, which is
                    // caught below.
                    NFNotification.PushData("LocalNotificationByObj", "ShowAutoDialog", new JSONObject(str2));
                    break;
                case 17:
                    NFNotification.PushData("HPMutual", "MoreGame", null);
                    break;
                case 18:
                    // Same parsing as AdBlocking, but an empty str2 is not skipped, so it sets
                    // false.
                    ServiceLocator.getSplashController().showSplashStatus = Boolean.parseBoolean(str2);
                    break;
                case 19:
                    ServiceLocator.getAdapterRegistry().getBillingLib();
                    break;
                case 21: {
                    ActivityAdapter cmpAdapter = (ActivityAdapter) ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_cmp_lib");
                    if (cmpAdapter != null) {
                        // "request" is tested before "reset", so a value containing both only
                        // requests consent.
                        if (str2.contains("request")) {
                            cmpAdapter.showAd(ServiceLocator.getSplashController().activity, 1, null);
                        } else if (str2.contains("reset")) {
                            cmpAdapter.loadAd();
                        }
                    }
                    break;
                }
                case 22:
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "loadPlayerCenteredScores", !StringUtils.isEmpty(str2) ? new JSONObject(str2) : null);
                    break;
                case 23: {
                    String leaderBoardId = null;
                    if (!StringUtils.isEmpty(str2)) {
                        JSONObject jSONObject4 = new JSONObject(str2);
                        // The leaderboard id comes from the delegate using type_int. With no JSON,
                        // no type_int, no delegate or an empty id, every leaderboard is shown
                        // instead of one.
                        if (jSONObject4.has("type_int") && SdkDelegateHolder.getDelegate() != null) {
                            leaderBoardId = SdkDelegateHolder.getDelegate().getLeaderBoardId(jSONObject4.getInt("type_int"));
                        }
                    }
                    if (StringUtils.isEmpty(leaderBoardId)) {
                        NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "showAllLeaderboards");
                    } else {
                        NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "showLeaderboard", leaderBoardId);
                    }
                    break;
                }
                case 24:
                    NFNotification.PushData("GPGames_customMethod", "GPSavedGames", "ShowSavedGamesUI");
                    break;
                case 25:
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores", "loadTopScores", !StringUtils.isEmpty(str2) ? new JSONObject(str2) : null);
                    break;
                case 26: {
                    // str2 must hold score_long. type_int is needed only when a delegate exists;
                    // without one the score is sent with an empty id and an empty callback name.
                    JSONObject jSONObject3 = new JSONObject(str2);
                    String str4 = "";
                    String str5 = "";
                    if (SdkDelegateHolder.getDelegate() != null) {
                        str4 = SdkDelegateHolder.getDelegate().getLeaderBoardId(jSONObject3.getInt("type_int"));
                        if (jSONObject3.has("callBackName")) {
                            str5 = jSONObject3.getString("callBackName");
                        }
                    }
                    NFNotification.PushData("GPGames_customMethod", "SubmitScore", str4, Long.valueOf(jSONObject3.getLong("score_long")), str5);
                    break;
                }
                case 28:
                    NFNotification.PushData("LocalNotificationByObj", "GotoAutoPermission", new JSONObject(str2));
                    break;
                default:
                    break;
            }
            // Runs after the local handling, so a delegate sees every name, including ones already
            // acted on above.
            if (SdkDelegateHolder.getDelegate() != null) {
                SdkDelegateHolder.getDelegate().customMethod(str, str2);
            }
        } catch (JSONException e) {
            Log.e("nf_common_lib", "customMethod error:" + e.getMessage());
        }
    }
}
