/*
 * Makes the info update answer only after 8 s. It checks that the 5 s timeout starts the SDKs once
 * with code 1 and the result time_out. The late answer must then settle consent and opt Singular
 * in, without a second code or a second Singular init.
 */
package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.normal.AppActivity;
import com.singular.sdk.Singular;

import app.locator.ServiceLocator;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentTimeoutTest {
    @Test
    public void slowInfoUpdateTimesOutOnceAfterFiveSeconds() {
        UserMessagingPlatform.infoUpdateDelayMs = 8000;
        Robolectric.buildActivity(AppActivity.class).setup();
        ServiceLocator.getConfigParams().getParam("lib_singular_key");
        // A Singular key and secret are supplied so Singular is started when code 1 arrives.
        ServiceLocator.getConfigParams().otherParams.fluentPut("lib_singular_key", "k").put("lib_singular_secret", "s");
        com.nf.service.JniService.initSdk(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 4.9 s and then 0.1 s pin the timeout to exactly 5 s: Firebase has not started just
        // before it.
        looper.idleFor(Duration.ofMillis(4900));
        assertNull(FirebaseAnalytics.instance);
        looper.idleFor(Duration.ofMillis(100));
        // Code 1 started the SDKs; Singular waits for consent.
        assertEquals("time_out", FirebaseAnalytics.instance.events.get(0).params.getString("result"));
        assertTrue(Singular.allTrackingStopped);
        assertEquals(1, ConsentManager.instance.flowType);
        // The late answer settles consent: Singular hears it on "CommonCMP"; no second code.
        looper.idleFor(Duration.ofSeconds(10));
        assertTrue(ConsentManager.instance.ready);
        assertTrue(Singular.trackingOptedIn && !Singular.allTrackingStopped);
        // Exactly one init: the late answer reaches Singular without starting it again.
        assertEquals(1, Collections.frequency(Singular.calls, "init"));
    }
}
