/*
 * Checks the config-driven revenue value events. Each AdInfo pushed on the bus adds revenue, and
 * each Total_Ads_Revenue config of TimeType 103 logs Total_Ads_Revenue_ plus its threshold's
 * digits to Firebase or Singular when that threshold is reached. The added TimeType 0 config, with
 * a 0.02 value, produces no _002 event, showing that other time types get no revenue. Both event
 * lists are cleared after start-up, so only the three pushes count.
 */
package com.nf.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import com.alibaba.fastjson.JSON;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdInfo;
import com.nf.model.AnalyticsConfig;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import com.singular.sdk.Singular;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerValueEventsTest {
    @Test
    public void totalAdsRevenueConfigsReportValueEventsToFirebaseAndSingular() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The config asset's Total_Ads_Revenue (TimeType 103: Firebase [0.01,0.05], Singular
        // [0.01]), plus one of another TimeType, which gets no revenue.
        ServiceLocator.getAdSceneManager().getConfigs("Total_Ads_Revenue").add(JSON.parseObject(
                "{\"EventName\":\"Total_Ads_Revenue\",\"TimeType\":0,\"FirebaseValue\":\"[0.02]\"}", AnalyticsConfig.class));
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FirebaseAnalytics.instance.events.clear();
        Singular.events.clear();

        // Three impressions of 0.03 each, all AppLovin, so each also logs ad_impression.
        for (int i = 0; i < 3; i++) {
            AdInfo info = new AdInfo();
            info.mAdPlatform = "AppLovin";
            info.mRevenue = 0.03;
            NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", info);
        }
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) names.add(e.name);
        // Each 0.03 passes 0.01 at once; 0.05 is passed by the second.
        assertEquals(List.of("ad_impression", "Ad_Impression_Revenue", "Total_Ads_Revenue_001",
                "ad_impression", "Ad_Impression_Revenue", "Total_Ads_Revenue_001", "Total_Ads_Revenue_005",
                "ad_impression", "Ad_Impression_Revenue", "Total_Ads_Revenue_001"), names);
        // The 0.01 event after the first impression carries 0.03, that impression's amount.
        assertEquals(0.03, FirebaseAnalytics.instance.events.get(2).params.getDouble("value"), 1e-6);
        // The 0.05 event, logged on the second impression, carries 0.06, both impressions
        // together. The third impression brings no second 0.05 event.
        assertEquals(0.06, FirebaseAnalytics.instance.events.get(6).params.getDouble("value"), 1e-6);
        // Singular's config has only the 0.01 value, so it gets one event per impression and never
        // a 0.05 one.
        assertEquals(Collections.nCopies(3, "Total_Ads_Revenue_001"), Singular.events);
    }
}
