/*
 * Checks that the adapter runs its rewarded, interstitial and banner loads on the main looper.
 * Only filled rewarded and interstitial ads may be kept in its map b, keyed by ad unit id.
 */
package talnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import adload.AdRequest;
import ads.InterstitialAd;
import ads.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class TalneNorAdapterTest {
    static AdRequest request(String unit) {
        AdRequest r = new AdRequest();
        r.adUnitId = unit;
        return r;
    }

    /** Loads a rewarded ("r"), an interstitial ("i") and a banner ad; the three loads run on the UI thread only. */
    static TalneNorAdapter loadAll(boolean filled) {
        // One flag drives both ad types, so all the loads succeed or all fail together.
        RewardedAd.loadSucceeds = InterstitialAd.loadSucceeds = filled;
        Calls.log.clear();
        Context c = RuntimeEnvironment.getApplication();
        TalneNorAdapter adapter = new TalneNorAdapter(null, "unit");
        adapter.a(c, request("r"), null);
        adapter.b(c, request("i"), null);
        adapter.c(c, new RelativeLayout(c), request("b"), 320, 50, null);
        // Right after the calls no load has run yet, because the loads are posted to the main
        // looper.
        assertFalse(Calls.log.toString().contains(".load("));
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle exactly three loads are logged, one per ad type.
        assertEquals(3, Calls.log.stream().filter(s -> s.contains(".load(")).count());
        return adapter;
    }

    @Test
    public void keepsLoadedRewardedAndInterstitialAdsByUnit() {
        TalneNorAdapter adapter = loadAll(true);
        assertTrue(adapter.b.get("r") instanceof RewardedAd);
        assertTrue(adapter.b.get("i") instanceof InterstitialAd);
        // The banner is not kept in b, so the size is 2 although three loads ran.
        assertEquals(2, adapter.b.size());
    }

    @Test
    public void keepsNoFailedAd() {
        // With every load failing, nothing is stored.
        assertTrue(loadAll(false).b.isEmpty());
    }
}
