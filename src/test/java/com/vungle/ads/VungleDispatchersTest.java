/*
 * Each test hands Reach.each a space-separated list of member names under the prefix V, a count of
 * arguments and a lambda taking a key k and an argument array a. The lambda builds a dispatcher
 * with k as its selector and the listed arguments, then runs it. Per the class comment, each key
 * must reach the member named at its position, with the last name standing for the default arm.
 */
package com.vungle.ads;

import static app.tasks.Reach.each;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each case of the com.vungle.ads dispatchers reaches its own member with its own arguments; the last is the default arm. */
@RunWith(RobolectricTestRunner.class)
public class VungleDispatchersTest {
    /**
     * Package token ending in a dot and a space, so it stands apart from the member names that
     * follow it, like the later package tokens in the second test.
     */
    static final String V = "com.vungle.ads. ";

    @Test
    public void twoArmRunnables() throws Exception {
        // Two names per runnable: one selected case and the default arm.
        each(V + "z_2$b.a z_2$b.c", 1, (k, a) -> new a0_2((z_2) a[0], k).run());
        each(V + "z_2$b.e z_2$b.d", 1, (k, a) -> new b0_2((z_2) a[0], k).run());
        each(V + "e_2$b.f e_2$b.c", 1, (k, a) -> new f((e_2) a[0], k).run());
        each(V + "o_2$a.e o_2$a.a", 1, (k, a) -> new m_2((o_2) a[0], k).run());
        each(V + "o_2$a.g o_2$a.c", 1, (k, a) -> new n_2((o_2) a[0], k).run());
    }

    @Test
    public void jRunsEachCallOnItsReceiver() throws Exception {
        // j_2 takes a key and two arguments, and one key is used per listed member, including
        // receivers outside this package.
        each(V + "k_2.a o_2$a.f internal.d_2.b internal.g_2.c internal.load.c_2.a internal.platform.a_2.a"
                + " callbacks. StringReceiver.receive com.vungle.ads.internal.ui. e_2.b io.bidmachine.ads.networks.gam_dynamic.versions."
                + " v21_0_0.c_2.b_2.a v21_0_0.d_2.b_2.b v22_0_0.a_2.c_2.a v22_0_0.d_2.b_2.b v23_0_0.e_2.c_2.a analytics. EventTracker.track"
                + " EventTracker.NetworkCallback.onResult io.bidmachine.media3.exoplayer. u_2.t MediaSourceList.a_2.e"
                + " audio.AudioRendererEventListener.EventDispatcher.a drm.DrmSessionEventListener.EventDispatcher.b"
                + " offline.DownloadHelper.c offline.DownloadService.b_2.a video.VideoRendererEventListener.EventDispatcher.i"
                + " video.spherical.SphericalGLSurfaceView.b io.bidmachine.rendering.ad.fullscreen. FullScreenAd.b net.pubnative.lite.sdk."
                + " analytics.ReportingController.b utils.PNBitmapDownloader.b views.endcard.HyBidEndCardView.c", 2,
                (k, a) -> new j_2(k, a[0], a[1]).run());
    }
}
