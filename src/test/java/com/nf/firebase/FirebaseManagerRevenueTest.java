/*
 * Checks ad revenue reporting through LogEvent_AdInfo on the Firebase_onEvent bus. Every AdInfo
 * logs Ad_Impression_Revenue. AppLovin ones also log ad_impression with value, USD currency and
 * the unit name. Amounts add up in the TaichiTroasCache preference until they reach 0.01; then
 * Total_Ads_Revenue_001 is logged with the sum and the cache resets. The Total_Ads_Revenue scene
 * configs are removed before initSdk, so only the cached-sum path can log the total.
 */
package com.nf.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdInfo;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerRevenueTest {
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        // Returns the names and clears the list, so each call sees only the events since the
        // previous one.
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) names.add(e.name);
        FirebaseAnalytics.instance.events.clear();
        return names;
    }

    private static void revenue(String platform, double value) {
        AdInfo info = new AdInfo();
        info.mAdPlatform = platform;
        info.mRevenue = value;
        info.adUnitId = "unit";
        NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", info);
    }

    @Test
    public void smallRevenuesAddUpToTotalAdsRevenue001() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ServiceLocator.getAdSceneManager().eventConfigs.remove("Total_Ads_Revenue");
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drops the events logged during start-up.
        names();

        revenue("AppLovin", 0.004);
        FirebaseAnalytics.LoggedEvent first = FirebaseAnalytics.instance.events.get(0);
        assertEquals(0.004, first.params.getDouble("value"), 1e-9);
        assertEquals("USD", first.params.getString("currency"));
        assertEquals("unit", first.params.getString("ad_unit_name"));
        assertEquals(List.of("ad_impression", "Ad_Impression_Revenue"), names());
        revenue("admob", 0.003);
        // The admob revenue logs no ad_impression, yet it still adds to the cache.
        assertEquals(List.of("Ad_Impression_Revenue"), names());
        // 0.004 + 0.003 = 0.007 is still under 0.01, so only the cache grows.
        assertEquals(0.007f, PrefsStore.getPreferences().getFloat("TaichiTroasCache", -1f), 1e-6);
        revenue("AppLovin", 0.005);
        // 0.007 + 0.005 = 0.012 passes 0.01. The total is the third event, after ad_impression and
        // Ad_Impression_Revenue, and the cache goes back to 0.
        FirebaseAnalytics.LoggedEvent total = FirebaseAnalytics.instance.events.get(2);
        assertEquals("Total_Ads_Revenue_001", total.name);
        assertEquals(0.012, total.params.getDouble("value"), 1e-6);
        assertEquals(0f, PrefsStore.getPreferences().getFloat("TaichiTroasCache", -1f), 0);
    }
}
