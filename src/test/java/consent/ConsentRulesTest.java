/*
 * Drives ConsentManager and ConsentFormDismissListener without the activity. answered builds a
 * manager whose callback appends each result code to codes and whose consent info has finished one
 * update for the given status. The tests then call the dismiss listener or showAd, and read the
 * flags, the recorded codes and the PrefsStore keys left behind.
 */
package consent;

import static com.google.android.ump.ConsentInformation.ConsentStatus.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of the consent flow: dismissal per status, form errors, settled and busy calls. */
@RunWith(RobolectricTestRunner.class)
public class ConsentRulesTest {
    /**
     * Shared across loop iterations, so the i-th dismissal's code is read at index i.
     */
    final List<Integer> codes = new ArrayList<>();

    ConsentManager answered(int status) {
        UserMessagingPlatform.consentStatus = status;
        ConsentManager m = new ConsentManager();
        m.callback = (code, result) -> codes.add(code);
        m.consentInfo = UserMessagingPlatform.getConsentInformation(null);
        // Empty handlers, since only the stored status matters; the idle lets the update finish
        // before the manager is returned.
        m.consentInfo.requestConsentInfoUpdate(null, null, () -> { }, e -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    @Test
    public void dismissalStoresTheStatusAndAnswersThreeOnlyWhenAdsMayBeRequested() {
        // REQUIRED stores request and answers 1, NOT_REQUIRED stores not_required and answers 3,
        // OBTAINED stores obtained and answers 3, and UNKNOWN stores unknown and answers 1. loaded
        // follows REQUIRED or OBTAINED while ready follows code 3, so NOT_REQUIRED is ready
        // without being loaded, and REQUIRED is loaded without being ready.
        int[] statuses = {REQUIRED, NOT_REQUIRED, OBTAINED, UNKNOWN};
        String[] stored = {"request", "not_required", "obtained", "unknown"};
        int[] code = {1, 3, 3, 1};
        for (int i = 0; i < 4; i++) {
            ConsentManager m = answered(statuses[i]);
            // true marks a form that was shown, which is why cmp_pop_show reads show_success for
            // every status.
            new ConsentFormDismissListener(m, true).onConsentFormDismissed(null);
            assertEquals(stored[i], PrefsStore.getString("cmp_pop_status"));
            assertEquals("show_success", PrefsStore.getString("cmp_pop_show"));
            assertEquals(statuses[i] == REQUIRED || statuses[i] == OBTAINED, m.loaded);
            assertEquals(code[i], (int) codes.get(i));
            assertEquals(code[i] == 3, m.ready);
        }
    }

    @Test
    public void formErrorAllowsANewRequest() {
        ConsentManager m = answered(REQUIRED);
        m.infoRequested = true;
        // A form error writes show_fail and clears infoRequested, so a later request is not
        // refused as already made.
        new ConsentFormDismissListener(m, true).onConsentFormDismissed(new FormError(1, "x"));
        assertEquals("show_fail", PrefsStore.getString("cmp_pop_show"));
        assertFalse(m.infoRequested);
        // With false, the same error records not_request instead.
        new ConsentFormDismissListener(m, false).onConsentFormDismissed(new FormError(1, "x"));
        assertEquals("not_request", PrefsStore.getString("cmp_pop_show"));
    }

    @Test
    public void settledStateAnswersZeroAndABusyCallIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int requests = UserMessagingPlatform.infoUpdateRequests;
        ConsentManager m = new ConsentManager();
        // With ready set by hand, showAd answers 0 at once through the given callback and requests
        // no info update.
        m.ready = true;
        m.showAd(activity, 0, (code, result) -> codes.add(code));
        assertEquals(List.of(0), codes);
        // The first call is recorded as first_flow and a later one as next_flow.
        assertEquals("first_flow", PrefsStore.getString("cmp_pop_source"));
        m.loading = true;
        // While loading is true the call changes nothing, so the earlier callback is kept and is
        // not replaced by null.
        m.showAd(activity, 0, null);
        assertNotNull(m.callback);
        m.loading = false;
        m.showAd(activity, 0, null);
        assertEquals("next_flow", PrefsStore.getString("cmp_pop_source"));
        assertEquals(List.of(0), codes);
        // None of the three calls started an info update, and only the first one reached a
        // callback.
        assertEquals(requests, UserMessagingPlatform.infoUpdateRequests);
    }
}
