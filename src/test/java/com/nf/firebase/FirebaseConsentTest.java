/*
 * Builds a FirebaseManager with its own FirebaseAnalytics, without starting the activity, and
 * drives its consent methods through preferences. logConsentUpdates reads IABTCF_PurposeConsents
 * from the default shared preferences and grants each consent type only when all of its purposes
 * are 1. logCmpPopEvents waits until the cmp adapter is registered. It then logs the stored
 * cmp_pop_status once and clears the stored value.
 */
package com.nf.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import consent.ConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Firebase's consent rules: IABTCF purpose bits to consent types, and the cmp pop events. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseConsentTest {
    final Application app = RuntimeEnvironment.getApplication();
    final FirebaseManager fm = new FirebaseManager();
    final FirebaseAnalytics fa = fm.analytics = new FirebaseAnalytics();
    { PrefsStore.application = app; }

    @Test
    public void purposeConsentsGrantTheFourConsentTypes() {
        // Purposes (1-based): ad storage 1; ad user data 1,7; personalization 3,4; analytics 7,9,10.
        String[][] cases = {{"1110101111", "GGDG"}, {"0011001011", "DDGG"}, {"1", "GDDD"}};
        ConsentType[] order = {ConsentType.AD_STORAGE, ConsentType.AD_USER_DATA,
                ConsentType.AD_PERSONALIZATION, ConsentType.ANALYTICS_STORAGE};
        for (String[] c : cases) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", c[0]).commit();
            fm.logConsentUpdates();
            StringBuilder got = new StringBuilder();
            for (ConsentType t : order) got.append(fa.consent.get(t).name().charAt(0));
            // The purpose string is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], got.toString());
        }
        // The map is cleared first, so leftover values can't hide the result. An empty string sets
        // no type at all, rather than denying all four.
        fa.consent.clear();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", "").commit();
        fm.logConsentUpdates();
        assertTrue(fa.consent.isEmpty());
    }

    @Test
    public void cmpPopEventsWaitForTheCmpAdapterThenLogOnce() {
        PrefsStore.putString("cmp_pop_status", "obtained");
        fm.logCmpPopEvents();
        assertTrue(fa.events.isEmpty());
        // Before the adapter exists, the status stays stored. Afterwards one event is logged and
        // the value is cleared, so the repeated call has nothing to send.
        ServiceLocator.getAdapterRegistry().adapterMap.put("nf_google_cmp_lib", new ConsentManager());
        fm.logCmpPopEvents();
        fm.logCmpPopEvents();
        assertEquals(1, fa.events.size());
        assertEquals("cmp_pop_status", fa.events.get(0).name);
        assertEquals("", PrefsStore.getString("cmp_pop_status"));
    }
}
