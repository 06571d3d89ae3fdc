/*
 * Checks the ad manager's life cycle from remote config to first show. Bottom and top slot entries
 * are set before the activity exists, and no ad is built until InitSdk plus five seconds of looper
 * time. After that the bottom ad is loaded, while the AutoInit 2 top ad stays uninitialised until
 * its first show. The test also checks that a type with no config reports not ready to the game,
 * and that the ad inspector opens the AppLovin debugger once.
 */
package com.nf.ad;

import static org.junit.Assert.*;

import android.view.View;

import c9.FirebaseConfig;
import com.applovin.sdk.AppLovinSdk;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.unity3d.player.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void adsComeFromRemoteConfigAfterConsentLazyOnesOnFirstShow() {
        FirebaseConfig.serverValues.put("bottom_ad_json", "{\"Type\":2,\"Value\":\"b\"}");
        FirebaseConfig.serverValues.put("top_ad_json", "{\"Type\":1,\"Value\":\"t\",\"AutoInit\":2}");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The ad containers are in the activity's view from create on; no ad before consent.
        for (int id : new int[]{R.id.banner_ad_container, R.id.ad_banner_landscape, R.id.banner_ad_container_top,
                R.id.native_container, R.id.native_container_top, R.id.ad_native_banner}) {
            assertNotNull(activity.findViewById(id));
        }
        AdManager manager = AdManager.getInstance();
        // The map is still empty after setup, so ad creation hangs on InitSdk rather than on
        // activity creation.
        assertTrue(manager.mAdMap.isEmpty());

        JniService.InitSdk(0);
        AdApp.idle(5);
        assertNotNull(manager.mListener);
        assertTrue(manager.GetAd(2).mIsLoaded);
        assertFalse(manager.GetAd(1).mIsInit);
        // AutoInit 2: the first show sends "Init" (message 190001) to the ad lib; it loads, then shows.
        JniService.showAd(1, "top");
        AdApp.idle(1);
        assertTrue(manager.GetAd(1).mIsLoaded);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_ad_container_top).getVisibility());
        // Type 4 has no config here. The show ends at once with event 2 and an empty network, and
        // no idle is needed before the check.
        JniService.showAd(4, "none");
        assertEquals(List.of(AdApp.status(2, "none", 4)), AdApp.unity("OnAdStatus"));
        activity.showAdInspector(null);
        assertEquals(1, AppLovinSdk.getInstance(activity).debuggerShown);
    }
}
