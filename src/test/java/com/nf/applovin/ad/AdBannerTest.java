/*
 * Follows one bottom MAX banner through its states. It is attached to banner_ad_container when
 * loaded and kept hidden with auto refresh off. showAd shows it, pause and resume follow the
 * activity, and closeAd hides it. On activity destroy it is destroyed and removed from the
 * container. Auto refresh is on only while the banner is shown and the activity is resumed.
 */
package com.nf.applovin.ad;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.nf.ad.AdApp;
import com.nf.ad.AdManager;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void bottomBannerShowsHidesFollowsTheActivityAndIsDestroyed() {
        ActivityController<AppActivity> app = AdApp.start("{\"Type\":2,\"Value\":\"b\"}");
        ViewGroup container = app.get().findViewById(R.id.banner_ad_container);
        MaxAdView view = ((AdBanner) AdManager.getInstance().GetAd(2)).maxAdView;
        // Loaded but hidden, refresh paused until shown.
        assertSame(container, view.getParent());
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(view.autoRefresh);

        JniService.showAd(2, "home");
        AdApp.idle(1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(view.autoRefresh);

        // Pausing stops refresh even while the banner is shown. Resume turns it back on because
        // the banner is still shown.
        app.pause();
        assertFalse(view.autoRefresh);
        app.resume();
        assertTrue(view.autoRefresh);

        JniService.closeAd(2);
        AdApp.idle(1);
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(view.autoRefresh);

        // Destroy runs after pause and stop, so the banner's teardown is checked on the full exit
        // path.
        app.pause().stop().destroy();
        assertTrue(view.destroyed);
        assertEquals(0, container.getChildCount());
    }
}
