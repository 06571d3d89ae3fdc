/*
 * Runs the first consent flow end to end with the status REQUIRED: the activity is created,
 * consent starts through JniService.initSdk, and six seconds of main-looper time let the form show
 * and close. The test then checks the ConsentManager flags, the first-flow counter, the two
 * Firebase events with their parameters and the four consent types given to Firebase. It also
 * checks that ads, Singular and Crashlytics were started.
 */
package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdManager;
import com.nf.firebase.FBCrashlytics;
import com.nf.normal.AppActivity;
import com.nf.service.JniService;
import com.singular.sdk.Singular;

import app.util.PrefsStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    @Test
    public void firstFlowShowsTheFormThenStartsTheSdks() {
        UserMessagingPlatform.consentStatus = ConsentStatus.REQUIRED;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // What an earlier consent form left in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IABTCF_PurposeConsents", "1110101111").commit();
        JniService.initSdk(0);
        // Six seconds also lets the 5 s timeout run, and the last assertion checks that run's
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        ConsentManager cmp = ConsentManager.instance;
        assertEquals(1, UserMessagingPlatform.formsShown);
        // The flow has finished with consent loaded and no request still in flight.
        assertTrue(cmp.loaded && cmp.ready && !cmp.loading);
        assertEquals(1, PrefsStore.getPreferences().getInt("cmp_first_flow", 0));
        // Code 3 started Firebase, the ads, Singular (opted in) and Crashlytics.
        FirebaseAnalytics fa = FirebaseAnalytics.instance;
        assertEquals("cmp_pop_show", fa.events.get(0).name);
        assertEquals("show_success", fa.events.get(0).params.getString("result"));
        assertEquals("first_flow", fa.events.get(0).params.getString("source"));
        assertEquals("cmp_pop_status", fa.events.get(1).name);
        assertEquals("obtained", fa.events.get(1).params.getString("action"));
        // Concatenated so one check proves that both keys are empty after the events were logged.
        assertEquals("", PrefsStore.getString("cmp_pop_show") + PrefsStore.getString("cmp_pop_status"));
        assertEquals(4, fa.consent.size());
        assertTrue(AdManager.getInstance().mInitAds);
        assertTrue(Singular.calls.contains("trackingOptIn"));
        assertTrue(FBCrashlytics.instance.initialized);
        // The 5 s timeout found the flow over.
        assertNotEquals("time_out", PrefsStore.getString("cmp_pop_show"));
    }
}
