/*
 * Checks the custom-layout MAX native ad that the game places through config JSON. The game asks
 * for loads with onLoadAd and shows with ShowConfigAd, giving position and width. The loader
 * fetches again only when the current ad has been shown or has failed. The count of loader loads
 * therefore tells which requests actually reached the SDK.
 */
package com.nf.applovin.ad;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinSdk;
import com.nf.ad.AdApp;
import com.nf.ad.AdManager;
import com.nf.jni.JniService;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNativeTest {
    @Test
    public void showsTheCustomViewAtItsPlaceAndReloadsOnlyWhenConsumedOrFailed() {
        ViewGroup container = AdApp.start("{\"Type\":5,\"Value\":\"n\"}").get().findViewById(R.id.native_container);
        AdNative ad = (AdNative) AdManager.getInstance().GetAd(5);
        float density = container.getResources().getDisplayMetrics().density;
        // Loaded and not yet shown: a load request keeps it.
        JniService.onLoadAd(5, "");
        AdApp.idle(1);
        assertEquals(1, ad.loader.loads);

        assertTrue(JniService.CheckConfigAd("{\"mType\":5}"));
        JniService.ShowConfigAd("{\"mType\":5,\"mCpPlaceId\":\"nat\",\"mPosX\":10,\"mPosY\":20,\"mWidth\":100}");
        AdApp.idle(1);
        assertEquals(10f, container.getX(), 0f);
        // mWidth is scaled by density, so 100 becomes 200 pixels at density 2. The height is 240
        // dp, although the request gives none.
        assertEquals(Math.round(100 * density), container.getLayoutParams().width);
        assertEquals(Math.round(240 * density), container.getLayoutParams().height);
        assertEquals(View.VISIBLE, container.getVisibility());
        // cta_button inside the container shows that the custom layout was inflated, not a default
        // view.
        assertNotNull(container.findViewById(R.id.cta_button));
        // Reloaded while on screen and shown again: the new view replaces the old one.
        JniService.onLoadAd(5, "");
        AdApp.idle(1);
        JniService.ShowConfigAd("{\"mType\":5,\"mCpPlaceId\":\"nat\",\"mPosX\":10,\"mPosY\":20,\"mWidth\":100}");
        AdApp.idle(1);
        assertEquals(1, container.getChildCount());

        JniService.CloseConfigAd("{\"mType\":5}");
        AdApp.idle(1);
        assertEquals(0, container.getChildCount());
        // A show asked for before an asked-for reload ran: the reloaded ad is the one shown.
        JniService.onLoadAd(5, "");
        JniService.ShowConfigAd("{\"mType\":5}");
        AdApp.idle(1);
        assertEquals(1, container.getChildCount());
        // Shown once: consumed, so a load request fetches a new one; a failed one is fetched again.
        AppLovinSdk.loadError = new MaxErrorImpl(204, "no fill");
        JniService.onLoadAd(5, "");
        AdApp.idle(1);
        AppLovinSdk.loadError = null;
        JniService.onLoadAd(5, "");
        AdApp.idle(1);
        // Five loads: the first, the one asked for after the first show, the one asked for after
        // the second show, the no-fill fetch after the third show, and the refetch after that
        // failure.
        assertEquals(5, ad.loader.loads);
        assertTrue(ad.isReady());
    }
}
