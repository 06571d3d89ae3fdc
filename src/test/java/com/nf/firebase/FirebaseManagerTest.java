/*
 * Checks FirebaseManager.initialize as run by initSdk after setup. It registers the manager as the
 * analytics adapter and creates FirebaseAnalytics with the Channel and allow_personalized_ads user
 * properties. It turns collection on, enables the consent component, and configures remote config
 * from Other.lib_firebase_timeout, fetching once. The timeout key must be in the config params
 * before initSdk, because initialize reads it then. Calling initialize again reads it afresh.
 */
package com.nf.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.normal.AppActivity;
import com.nf.service.JniService;
import d7.ComponentRegistry;
import events.EventBus;
import j8.ConsentComponent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerTest {
    @Test
    public void initializeSetsUpAnalyticsAndRemoteConfigAfterConsent() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        JSONObject other = ServiceLocator.getConfigParams().paraObject.getJSONObject("Other");
        // The value is a string, and it reaches the settings as the number 30.
        other.put("lib_firebase_timeout", "30");
        JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        FirebaseManager fm = FirebaseManager.instance;
        assertSame(fm, ServiceLocator.getAnalyticsAdapter());
        assertTrue(fm.enabled);
        FirebaseAnalytics analytics = FirebaseAnalytics.instance;
        assertSame(analytics, fm.analytics);
        assertEquals("GooglePlay", analytics.userProperties.get("Channel"));
        assertEquals("true", analytics.userProperties.get("allow_personalized_ads"));
        assertTrue(analytics.collectionEnabled);
        // settings from Other.lib_firebase_timeout; the fetch ran and was activated
        assertEquals(30, fm.firebaseConfig.settings.fetchIntervalSeconds);
        assertEquals(1, fm.firebaseConfig.fetchCount);
        assertNotNull(fm.firebaseConfig.h.c.c());
        assertEquals(1, fm.firebaseConfig.k.a.size());
        assertTrue(fm.firebaseConfig.k.listening);
        assertTrue(ComponentRegistry.getInstance().get(ConsentComponent.class).consentEnabled);

        // a later call reconfigures: without the key the interval falls back to 60
        other.remove("lib_firebase_timeout");
        // fm was taken before this call and still sees the new interval, so the call updates the
        // existing manager's config.
        FirebaseManager.initialize(activity, new EventBus(5));
        assertEquals(60, fm.firebaseConfig.settings.fetchIntervalSeconds);
    }
}
