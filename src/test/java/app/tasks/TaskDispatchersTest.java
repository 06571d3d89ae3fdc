/*
 * Checks each app.tasks dispatcher against a table of members. For every kind, Reach.each makes
 * arguments for the member at that position, the lambda builds the dispatcher with that kind and
 * those arguments and runs or clicks it, and that exact member must be the last call recorded. The
 * last member of each table runs as kind 99, which checks the default arm. The lambdas pick
 * arguments out of a in the order the member records them, receiver first, and cast them to the
 * constructor's types.
 */
package app.tasks;

import static app.tasks.Reach.each;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.i8_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.m1_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.p1_2;

import io.bidmachine.media3.exoplayer.AudioFocusManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each case of each app.tasks dispatcher reaches its own member with its own arguments (tables as Reach.each reads them). */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatchersTest {
    /**
     * The trailing space makes the package a separate prefix word, so the members after it can be
     * written short.
     */
    static final String IM = "com.inmobi.media. ";

    @Test
    public void adCallbackRunnable() throws Exception {
        // Count 2 matches an instance member with one parameter or a static member with two; both
        // array slots go to the constructor.
        each(IM + "m2_2.a n6_2.c n7_2.a q2_2.a r6_2.a w3_2.a x9_2.a com.ironsource. di.o di.s di.r hi.n jr.f mi.i mi.k po$b.d q6_2.c"
                + " qi.f qo.b qo$a.b si.c ti.d xf.b com.unity3d.services. UnityAdsSDK.a ads.gmascar.managers.BiddingBaseManager.c"
                + " ads.operation.show.ShowOperationState.b store.core.api.Store.a com.vungle.ads.internal.network. e_2.b"
                + " io.bidmachine.ads.networks.gam_dynamic.versions. v21_0_0.a_2.c_2.a v21_0_0.d_2.b_2.a v22_0_0.c_2.c_3.a", 2,
                (k, a) -> new AdCallbackRunnable(k, a[0], a[1]).run());
    }

    @Test
    public void adSdkActionRunnable() throws Exception {
        // Each "-" leaves a kind with no member. Prefix words such as mb. and ub. replace the
        // earlier prefix, so these members are mb.b_2.a and ub.b_2.a.
        each("com.inmobi.media.z6_2.a com.ironsource. lifecycle.b_2.a mediationsdk.ads.nativead.LevelPlayNativeAd.d"
                + " mediationsdk.testSuite.TestSuiteActivity.c - - - com.unity3d. ironsourceads.rewarded.RewardedAdLoader.b"
                + " services.ads.gmascar.managers.BiddingBaseManager.a services.ads.operation.load.LoadModuleDecoratorTimeout.a"
                + " services.banners.BannerView.a com.vungle.ads. d_2.c e_2$b.a k_2.b o_2$a.b internal.g_2.a mb. b_2.a"
                + " io.bidmachine.ads.networks.gam_dynamic. InternalAd.a ub. b_2.a io.bidmachine.media3. exoplayer.hls.HlsSampleStreamWrapper.b"
                + " exoplayer.mediacodec.b_2.a exoplayer.offline.DownloadHelper.d exoplayer.offline.DownloadService.c_2.a"
                + " exoplayer.scheduler.RequirementsWatcher.c_2.b ui.DefaultTimeBar.a ui.PlayerControlView.c ui.l_2.b"
                + " io.bidmachine.rendering. ad.fullscreen.FullScreenAd.l ad.view.AdView.l internal.view.f.f", 1,
                (k, a) -> new AdSdkActionRunnable(a[0], k).run());
    }

    @Test
    public void targetAndStaticKindTasks() throws Exception {
        // Count 1 means the member takes only its receiver, the k6_2 passed to the task.
        each(IM + "k6_2.d k6_2.e", 1, (k, a) -> new ControllerActionTask((k6_2) a[0], k).run());
        each(IM + "k6_2.b k6_2.c", 1, (k, a) -> new ControllerTask((k6_2) a[0], k).run());
        each(IM + "p1_2.d p1_2.c", 1, (k, a) -> new ModuleActionTask((p1_2) a[0], k).run());
        each(IM + "i8_2.d i8_2.e", 1, (k, a) -> new ModuleToggleTask((i8_2) a[0], k).run());
        // Count 0 means static members with no parameters, so the task is built from the kind
        // alone.
        each(IM + "m2_2.a sb_2.d u3_2.H com.vungle.ads.internal.executor. e_2.b io.bidmachine. v_2.b_2.a", 0, (k, a) -> new SdkInitTask(k).run());
        each(IM + "mf.b u2_2.a u3_2.L com.inmobi.sdk. InMobiSdk.b com.vungle.ads. d_2.a internal.executor.e_2.a", 0,
                (k, a) -> new SdkStartTask(k).run());
    }

    @Test
    public void n6AndMapTasks() throws Exception {
        // The exact types pick the overloads taking an n6_2, a boolean and a String; three
        // parameters against a count of 3 means they are static. The call below picks the String,
        // String overloads of the same names.
        each(IM + "n6_2.b n6_2.a", 3, (k, a) -> new BooleanStringTask((n6_2) a[0], (Boolean) a[1], (String) a[2], k).run(),
                n6_2.class, boolean.class, String.class);
        // Without exact types, the first method matching the name and count is used.
        each(IM + "n6_2.d n6_2.e", 3, (k, a) -> new StringPairAltTask((n6_2) a[0], (String) a[1], (String) a[2], k).run());
        each(IM + "n6_2.b n6_2.a", 3, (k, a) -> new StringPairCallTask((n6_2) a[0], (String) a[1], (String) a[2], k).run(),
                n6_2.class, String.class, String.class);
        // The constructor takes the key first; both targets take the values first.
        each(IM + "i8_2.a x6_2.a", 2, (k, a) -> new MapStringTask(k, (String) a[1], (Map) a[0]).run());
    }

    @Test
    public void listenersAndFixedKindTask() throws Exception {
        // Kind 1 is skipped, and the clicked view is the member's last argument.
        each(IM + "a9_2.a - net.pubnative.lite.sdk.models. Ad.c", 3, (k, a) -> new ClickDispatcher(k, a[0], a[1]).onClick((View) a[2]));
        each(IM + "ub_2$j.b com.vungle.ads.internal.presenter. h_2.a", 3,
                (k, a) -> new DialogClickDispatcher(a[0], k).onClick((DialogInterface) a[1], (Integer) a[2]));
        // A one-member table runs once, as kind 99. The listener takes no kind, and the member
        // records the callback before the String.
        each(IM + "ub_2$j.b", 4, (k, a) -> new GeolocationDialogClickListener((String) a[1], (GeolocationPermissions.Callback) a[0])
                .onClick((DialogInterface) a[2], (Integer) a[3]));
        each(IM + "ub_2$j.a io.bidmachine.media3.ui. TrackSelectionDialogBuilder.a", 4,
                (k, a) -> new TrackDialogClickListener(k, a[0], a[1]).onClick((DialogInterface) a[2], (Integer) a[3]));
        // The view is the target; the player and the two sizes go to onVideoSizeChanged.
        each(IM + "v9_2.c y7_2.a", 4,
                (k, a) -> new VideoSizeDispatcher((View) a[0], k).onVideoSizeChanged((MediaPlayer) a[1], (Integer) a[2], (Integer) a[3]));
        // The constructor overload fixes the kind.
        each(IM + "m_2.b", 2, (k, a) -> new VolumeFocusTask((Integer) a[0], (m1_2) a[1]).run());
        // Built from the AudioFocusManager.a_2 and an Integer; the kind from the table is not
        // passed.
        each("io.bidmachine.media3.exoplayer.AudioFocusManager.a_2.a", 2, (k, a) -> new VolumeFocusTask((AudioFocusManager.a_2) a[0], (Integer) a[1]).run());
    }
}
