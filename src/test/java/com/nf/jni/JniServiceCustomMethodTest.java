/*
 * Walks JniService.customMethod and the event entry points through a started app and uses
 * BridgeProbe to record what each call pushes onto the bus. Some names act directly: PrivacyPolicy
 * opens pages, others set stored flags or request consent. The rest push onto the listened
 * channels, and names the bridge does not know fall through to the delegate's customMethod. The
 * bus list is compared in order, so the order of calls matters; it is cleared before the
 * event-call section.
 */
package com.nf.jni;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.webview.WebviewActivity;
import consent.ConsentManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JniServiceCustomMethodTest {
    @Test
    public void routesCustomMethodsAndEvents() throws Exception {
        Activity a = BridgeProbe.start(true, "GPGames_customMethod", "LocalNotification", "HPMutual", "Firebase_Data_Log", "Custom", "BytePlusEvent");
        // PrivacyPolicy opens the configured page in the web view (c_2 kind 11) ...
        JniService.customMethod("PrivacyPolicy", "privacy");
        BridgeProbe.idle(1);
        // The page address travels in the started intent's url extra.
        assertEquals("https://example.com/privacy", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        assertTrue(ServiceLocator.getSplashController().webViewOpen);
        // ... or in an outside app (a0_2 kind 28) when the web view cannot start.
        shadowOf(a.getPackageManager()).removeActivity(new ComponentName(a, WebviewActivity.class));
        shadowOf(a.getApplication()).checkActivities(true);
        Uri url = Uri.parse("https://example.com/subscribe");
        // Without a resolver entry for this VIEW intent, the outside start would find no handler.
        BridgeProbe.handler(a, new Intent(Intent.ACTION_VIEW, url));
        JniService.customMethod("PrivacyPolicy", "Subscribe");
        BridgeProbe.idle(1);
        assertEquals(url, shadowOf(a).getNextStartedActivity().getData());

        // An empty value keeps the stored flag.
        JniService.customMethod("AdBlocking", "true");
        JniService.customMethod("AdBlocking", "");
        assertTrue(PrefsStore.getPreferences().getBoolean("AdBlocking", false));
        // Uppercase TRUE still sets the flag.
        JniService.customMethod("ShowSplashStatus", "TRUE");
        assertTrue(ServiceLocator.getSplashController().showSplashStatus);
        JniService.customMethod("CMPPolicy", "request");
        assertEquals(1, ConsentManager.instance.flowType);
        // (CMPPolicy reset: consent.ConsentResetTest.)

        JniService.customMethod("SubmitScore", "{\"type_int\":2,\"score_long\":120,\"callBackName\":\"cb\"}");
        // type_int 1 pushes showAllLeaderboards.
        JniService.customMethod("LeaderboardScores", "{\"type_int\":1}");
        JniService.customMethod("LoadSnapshot", "");
        JniService.customMethod("LocalNotification", "share me");
        JniService.customMethod("MoreGame", "");
        JniService.customMethod("LogNormal", "note");
        // The message is wrapped in a java.lang.Exception, and the exception's toString is what
        // reaches the bus.
        JniService.customMethod("LogException", "boom");
        // Then the delegate's customMethod: Login is its push.
        JniService.customMethod("Login", "");
        JniService.customMethod("Custom", "Hello", "data");
        // Because the whole list must match, this also proves that PrivacyPolicy, AdBlocking,
        // ShowSplashStatus and CMPPolicy pushed nothing onto the listened channels.
        assertEquals(List.of("GPGames_customMethod/SubmitScore//120/cb",
                "GPGames_customMethod/LeaderboardScores/showAllLeaderboards",
                "GPGames_customMethod/GPSavedGames/LoadSnapshot",
                "LocalNotification/ShareText/share me", "HPMutual/MoreGame", "Firebase_Data_Log/LogNormal/note",
                "Firebase_Data_Log/LogException/java.lang.Exception: boom",
                "GPGames_customMethod/Login", "Custom/Hello/data"), BridgeProbe.bus);
        // The event calls (their analytics rules are tested with the analytics).
        BridgeProbe.bus.clear();
        JniService.onEventUserProperty("vip", "gold");
        assertEquals("gold", FirebaseAnalytics.instance.userProperties.get("vip"));
        // The JSONException reaches the caller instead of being caught in the bridge.
        assertThrows(org.json.JSONException.class, () -> JniService.onTrackTimer("stage", "{\"TrackType\":1}"));
        // No resource/progression analytics in this app: these reach nothing and do not fail.
        JniService.onUserProperty("vip", "{}");
        JniService.OnResourceAction(1, "coin", 5f, "shop", "buy");
        JniService.OnProcessAction("level", "1", "start", "", 0f);
        // logException uses the same LogException channel as the customMethod name.
        JniService.logException(new IllegalStateException("bad"));
        // onEventUserProperty also pushed to BytePlusEvent, while the three calls that reach
        // nothing added no entries.
        assertEquals(List.of("BytePlusEvent/UserProperty/vip/gold",
                "Firebase_Data_Log/LogException/java.lang.IllegalStateException: bad"), BridgeProbe.bus);
        // A payload that is not JSON is logged; nothing is pushed.
        JniService.customMethod("SubmitScore", "not json");
        // A bad payload makes no push, so the count stays at the two entries above. The error
        // shows only in the log.
        assertEquals(2, BridgeProbe.bus.size());
        assertTrue(ShadowLog.getLogsForTag("nf_common_lib").stream().anyMatch(l -> l.msg.startsWith("customMethod error:")));
    }
}
