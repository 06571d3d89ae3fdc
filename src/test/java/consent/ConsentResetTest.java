/*
 * Checks that a reset from the game through the CMPPolicy bridge clears the obtained consent and
 * stops Singular tracking. A fresh info request must follow exactly sixty seconds later, show the
 * form again, end in Obtained and restart tracking.
 */
package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.singular.sdk.Singular;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentResetTest {
    @Test
    public void gameResetsConsentAndItIsAskedAgainAfterAMinute() throws Exception {
        UserMessagingPlatform.consentStatus = ConsentStatus.REQUIRED;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Before initSdk the status string is "0", the same value a reset goes back to.
        assertEquals("0", JniService.customMethodByString("CMPPolicy", "consentStatus"));
        com.nf.service.JniService.initSdk(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One idle is enough for the first flow to reach Obtained.
        looper.idle();
        assertEquals("Obtained", JniService.customMethodByString("CMPPolicy", "consentStatus"));

        JniService.customMethod("CMPPolicy", "reset");
        assertEquals("0", JniService.customMethodByString("CMPPolicy", "consentStatus"));
        assertEquals(ConsentStatus.UNKNOWN, ConsentManager.instance.consentInfo.getConsentStatus());
        assertTrue(Singular.allTrackingStopped);
        // 59 s and then 1 s pin the new request to exactly 60 s after the reset: still one
        // request, then two.
        looper.idleFor(Duration.ofSeconds(59));
        assertEquals(1, UserMessagingPlatform.infoUpdateRequests);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(2, UserMessagingPlatform.infoUpdateRequests);
        assertEquals(2, UserMessagingPlatform.formsShown);
        assertEquals("Obtained", JniService.customMethodByString("CMPPolicy", "consentStatus"));
        assertFalse(Singular.allTrackingStopped);
    }
}
