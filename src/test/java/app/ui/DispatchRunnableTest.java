/*
 * Runs each kind of DispatchRunnable against its member, whose only recorded argument is the
 * receiver, using the table form that Reach.each reads.
 */
package app.ui;

import static app.tasks.Reach.each;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void eachTypeReachesItsMember() throws Exception {
        // The three "-" leave kinds 7 to 9 unused and @23 pads kinds 19 to 22, so
        // LoadOperationState.a runs as kind 23. The interface member's receiver is a proxy, and
        // the last member runs as kind 99.
        each("androidx. appcompat.widget.Toolbar.k - emoji2.text.l_2.b_2.c com.applovin. exoplayer2.ui.d_2.u impl.sdk.k_2.a"
                + " mediation.nativeAds.adPlacer.MaxAdPlacer.b com.google.android.exoplayer2. b0_2.c - - - com.inmobi.media. a9_2.b c1_2.c"
                + " n6_2.a q9.D rb_2.c ub_2.a v9_2.a com.ironsource. lifecycle.b_2.d mediationsdk.testSuite.TestSuiteActivity.d @23"
                + " com.unity3d. services.ads.operation.load.LoadOperationState.a services.ads.operation.show.ShowOperationState.c"
                + " services.banners.view.ScarBannerContainer.a ads.IUnityAdsInitializationListener.onInitializationComplete"
                + " com.vungle.ads.internal.presenter. f.f io.bidmachine. g_2.a ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.a", 1,
                (k, a) -> new DispatchRunnable(a[0], k).run());
    }
}
