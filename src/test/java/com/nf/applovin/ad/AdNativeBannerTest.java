/*
 * Checks the MAX native banner. Its bottom container is sized from a dimension, and a show puts
 * the ad view into it. While the banner is shown the loader fetches again every 30 seconds, and
 * close empties and hides the container. A second config, type 9 with AutoInit 2, checks that
 * showing a top banner that has not been initialised still ends with it visible once it loads.
 */
package com.nf.applovin.ad;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.nf.ad.AdApp;
import com.nf.ad.AdManager;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNativeBannerTest {
    @Test
    public void showsRefreshesEvery30sClosesAndInitsWhenNotLoaded() {
        AppActivity activity = AdApp.start("{\"Type\":8,\"Value\":\"nb\"}", "{\"Type\":9,\"Value\":\"top\",\"AutoInit\":2}").get();
        ViewGroup bottom = activity.findViewById(R.id.ad_native_banner);
        AdNativeBanner ad = (AdNativeBanner) AdManager.getInstance().GetAd(8);
        // lib_max_native_banner is 50 dp.
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds half up: at density 1 this is 50 pixels, at density 1.5 it is (int) 75.5 = 75.
        assertEquals((int) (density * 50 + 0.5f), bottom.getLayoutParams().height);

        JniService.showAd(8, "nb");
        AdApp.idle(1);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(1, bottom.getChildCount());
        AdApp.idle(30);
        // After 30 more seconds there are two loads, the first and one refresh. The refreshed view
        // takes the old one's place, so the container still holds a single child.
        assertEquals(2, ad.loader.loads);
        assertSame(ad.adView, bottom.getChildAt(0));

        JniService.closeAd(8);
        AdApp.idle(1);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, bottom.getChildCount());

        // Not loaded yet: ChangeScene initialises it, and it shows once loaded.
        JniService.showAd(9, "top");
        AdApp.idle(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_container_top).getVisibility());
    }
}
