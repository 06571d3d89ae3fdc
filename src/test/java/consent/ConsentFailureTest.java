/*
 * Runs start-up with the consent info update made to fail. It checks that the SDKs still start on
 * code 1, that the update is retried three times only on a growing delay, and that a later request
 * from the game still triggers one more.
 */
package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.normal.AppActivity;
import com.singular.sdk.Singular;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentFailureTest {
    @Test
    public void failedInfoUpdateStartsTheSdksAndRetriesThreeTimes() {
        // Set before the activity exists so the very first info update fails.
        UserMessagingPlatform.infoUpdateFails = true;
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // Code 1 started Firebase (which logged the failure) and Singular, stopped while consent is not given.
        assertEquals("update_fail", FirebaseAnalytics.instance.events.get(0).params.getString("result"));
        assertTrue(Singular.allTrackingStopped);
        // Retry delays in seconds, each counted from the previous retry (60 plus 2, 4 and 8). Each
        // loop step checks the count one second before the delay and then exactly at it.
        int[] delays = {62, 64, 68};
        for (int i = 0; i < 3; i++) {
            looper.idleFor(Duration.ofSeconds(delays[i] - 1));
            assertEquals(i + 1, UserMessagingPlatform.infoUpdateRequests);
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals(i + 2, UserMessagingPlatform.infoUpdateRequests);
        }
        // Ten more minutes bring no fourth retry, so the automatic retries stop after three.
        looper.idleFor(Duration.ofMinutes(10));
        assertEquals(4, UserMessagingPlatform.infoUpdateRequests);
        // The game may still ask again.
        com.nf.jni.JniService.customMethod("CMPPolicy", "request");
        assertEquals(5, UserMessagingPlatform.infoUpdateRequests);
    }
}
