/*
 * Checks that events from the analytics adapter, the engine's JniService calls and the
 * Firebase_onEvent bus all reach FirebaseAnalytics in the order sent. Before the app starts, no
 * FirebaseAnalytics exists and logEvent drops the event without error. After setup, initSdk and
 * three seconds of looper time, the event list is cleared so only this test's events count.
 */
package com.nf.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.locator.ServiceLocator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerEventsTest {
    @Test
    public void engineAndBusEventsReachAnalyticsOnceItExists() throws Exception {
        new FirebaseManager().logEvent("too_early");
        // The early call creates no instance, and its event never appears later.
        assertNull(FirebaseAnalytics.instance);

        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.instance.events;
        events.clear();

        ServiceLocator.getAnalyticsAdapter().logEvent("launch_market_success");
        // The JSON string becomes the event bundle, so level arrives as the string "3".
        JniService.onEventCount("level_start", "{\"level\":\"3\"}");
        JniService.onEventUserProperty("vip", "gold");
        NFBundle nf = NFBundle.obtain();
        nf.bundle.putString("k", "v");
        // The NFBundle's inner bundle becomes the params. UserProperty sets a property and logs no
        // event. Any other command name with a plain Bundle logs that bundle as is.
        NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "bus_bundle", nf);
        NFNotification.PushData("Firebase_onEvent", "UserProperty", "tier", "2");
        Bundle plain = new Bundle();
        plain.putInt("n", 7);
        NFNotification.PushData("Firebase_onEvent", "Anything", "bus_plain", plain);

        // Four events, not six, because the two user-property calls add none.
        assertEquals(4, events.size());
        assertEquals("launch_market_success", events.get(0).name);
        assertNull(events.get(0).params);
        assertEquals("level_start", events.get(1).name);
        assertEquals("3", events.get(1).params.getString("level"));
        assertEquals("bus_bundle", events.get(2).name);
        assertEquals("v", events.get(2).params.getString("k"));
        assertEquals("bus_plain", events.get(3).name);
        assertEquals(7, events.get(3).params.getInt("n"));
        assertEquals("gold", FirebaseAnalytics.instance.userProperties.get("vip"));
        assertEquals("2", FirebaseAnalytics.instance.userProperties.get("tier"));
    }
}
