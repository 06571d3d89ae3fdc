/*
 * Checks when the app-open ad shows on return from the background, and that splash-controller
 * message 1004 shows an interstitial. away uses a real sleep between leaving and returning. A gap
 * over the one-second default shows the ad, a shorter one only sends EnterForeground, and
 * AdBlocking suppresses both. The type 14 config exists so that message 1004 has an interstitial
 * to show.
 */
package com.nf.applovin.ad;

import static com.nf.ad.AdApp.idle;
import static com.nf.ad.AdApp.unity;
import static org.junit.Assert.*;

import android.os.Message;

import com.nf.ad.AdApp;
import com.nf.ad.AdManager;
import com.nf.ad.AdParam;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;

import app.locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdSplashTest {
    /** The app goes to the background and back; NFLifecycleObserver times it by the wall clock. */
    private static void away(ActivityController<AppActivity> app, long millis) throws InterruptedException {
        app.pause().stop();
        idle(1); // the process pause reaches the observer 0.7 s after the activity's
        // A real sleep, because moving the looper's clock does not change the wall-clock time the
        // observer compares.
        Thread.sleep(millis);
        app.start().resume();
        // This second lets queued resume work, such as showing the ad, run before the caller
        // asserts.
        idle(1);
    }

    @Test
    public void appOpenShowsOnResumeAfterTheLockScreenTimeUnlessBlocked() throws InterruptedException {
        ActivityController<AppActivity> app = AdApp.start("{\"Type\":7,\"Value\":\"s\"}", "{\"Type\":14,\"Value\":\"i\"}");
        AdSplash splash = (AdSplash) AdManager.getInstance().GetAd(7);
        // 1100 ms clears the one-second threshold with some margin.
        away(app, 1100);
        assertEquals(1, splash.appOpenAd.shows);
        // Away less than lock_screen_time_double (default 1 s): no ad, still the foreground callback.
        away(app, 0);
        assertEquals(1, splash.appOpenAd.shows);
        assertEquals(2, unity("EnterForeground").size());
        // AdBlocking: neither.
        JniService.customMethod("AdBlocking", "true");
        away(app, 1100);
        assertEquals(1, splash.appOpenAd.shows);
        assertEquals(2, unity("EnterForeground").size());

        // Message 1004 (800 ms after the resume when lib_ad_open_splash is off) shows type 14.
        AdParam param = AdParam.Create();
        param.mType = 14;
        // Sending to the handler directly skips waiting for the resume path; the AdParam carries
        // the type to show.
        ServiceLocator.getSplashController().messageHandler.sendMessage(Message.obtain(null, 1004, param));
        idle(1);
        assertEquals(1, ((AdInterstitial) AdManager.getInstance().GetAd(14)).maxInterstitial.shows);
    }
}
