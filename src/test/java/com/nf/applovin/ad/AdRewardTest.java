/*
 * Checks that a rewarded video pays only when the SDK grants the reward and reports each attempt
 * to the game. It also reports not ready once its reload fails. AppLovinSdk.rewardGranted and
 * loadError control the next show and load.
 */
package com.nf.applovin.ad;

import static com.nf.ad.AdApp.status;
import static com.nf.ad.AdApp.unity;
import static org.junit.Assert.*;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinSdk;
import com.nf.ad.AdApp;
import com.nf.jni.JniService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRewardTest {
    @Test
    public void rewardThenCloseOrCloseWithoutRewardThenNotReady() {
        AdApp.start("{\"Type\":4,\"Value\":\"r\"}");
        JniService.showAd(4, "rw");
        AdApp.idle(1);
        assertEquals(1, unity("OnVideoAdReward").size());
        assertTrue(unity("OnVideoAdReward").get(0).contains("\"adUnitId\":\"r\""));
        // Reloaded after the close; this time the user leaves before the reward.
        AppLovinSdk.rewardGranted = false;
        JniService.showAd(4, "rw2");
        // The reload after this close fails, so the next show is not ready.
        AppLovinSdk.loadError = new MaxErrorImpl(204, "no fill");
        // The error is set after the second show but before the looper runs, so only the reload
        // that follows that close sees it.
        AdApp.idle(1);
        JniService.showAd(4, "");
        assertEquals(1, unity("OnVideoAdReward").size());
        // An empty place comes back as "null" in the status. The attempt at rw2, closed without
        // the reward, reports event 15.
        assertEquals(List.of(status(1, "rw", 4), status(15, "rw2", 4), status(2, "null", 4)), unity("OnAdStatus"));
    }
}
