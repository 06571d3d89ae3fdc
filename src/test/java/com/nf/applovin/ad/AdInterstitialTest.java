/*
 * Drives one interstitial through a good show and a failed one, checking readiness, game status
 * messages, revenue reporting and load counts. The config sets Requests 2 and Delay 1, which the
 * second half relies on: after a display error the reload fails, one retry runs after the delay,
 * and the next show finds nothing loaded. Static fields on AppLovinSdk set the revenue and the
 * errors that later calls hit, so each must be set before the show or load it should affect.
 */
package com.nf.applovin.ad;

import static com.nf.ad.AdApp.status;
import static com.nf.ad.AdApp.unity;
import static org.junit.Assert.*;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdApp;
import com.nf.ad.AdManager;
import com.nf.jni.JniService;
import com.singular.sdk.Singular;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInterstitialTest {
    @Test
    public void showsOnceReportsRevenueAndReloadsAfterCloseOrFailure() {
        AppLovinSdk.revenue = 0.002;
        AdApp.start("{\"Type\":14,\"Value\":\"i\",\"Requests\":2,\"Delay\":1}");
        AdInterstitial ad = (AdInterstitial) AdManager.getInstance().GetAd(14);
        assertTrue(JniService.checkAd(14, "lvl"));
        JniService.showAd(14, "lvl", 0, 0);
        ad.mShowTime -= 31_000;  // on screen for 31 s when it closes
        // Showing: not ready, and a second show is refused (22).
        assertFalse(JniService.checkAd(14, "lvl"));
        // This second show comes through com.nf.service.JniService and is refused. Nothing for it
        // reaches OnAdStatus, as the single-entry list below shows.
        com.nf.service.JniService.showAd(14, "lvl", 0, 0);
        AdApp.idle(1);
        // Only one show reached the SDK, although two were asked for.
        assertEquals(1, ad.maxInterstitial.shows);
        assertEquals(List.of(status(1, "lvl", 14)), unity("OnAdStatus"));
        assertTrue(JniService.checkAd(14, "lvl"));
        // The revenue reached Firebase (through AdInfo) and Singular (through AdRevenueData).
        boolean firebase = false;
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) {
            // The |= keeps the flag once any matching event has been seen.
            firebase |= e.name.equals("Ad_Impression_Revenue") && e.params.getDouble("value") == 0.002;
        }
        assertTrue(firebase);
        assertTrue(Singular.adRevenues.get(0).contains("\"ad_revenue\":0.002"));
        // The time on screen reached the shipped AdsTime rule's 30 s target.
        List<String> adsTime = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) {
            if (e.name.startsWith("AdsTime")) adsTime.add(e.name + "=" + e.params.get("nf_value"));
        }
        assertEquals(List.of("AdsTime30s=30000"), adsTime);

        // Display failure (21), then reloads that fail: one retry after Delay, then not ready (2).
        AppLovinSdk.displayError = new MaxErrorImpl(-23, "display");
        AppLovinSdk.loadError = new MaxErrorImpl(204, "no fill");
        JniService.showAd(14, "lvl2");
        AdApp.idle(5);
        JniService.showAd(14, "lvl2");
        assertEquals(List.of(status(1, "lvl", 14), status(21, "lvl2", 14), status(2, "lvl2", 14)), unity("OnAdStatus"));
        // Four loads: the first, the reload after the close, the reload after the display failure,
        // and the one retry after Delay. Nothing follows the failed retry, so the last show gets
        // 2.
        assertEquals(4, ad.maxInterstitial.loads);
    }
}
