/*
 * Robolectric tests of DelegatingCallback, built each time with a target and an int kind. One test
 * checks seek-time arithmetic on FLAC stream info. The others drive table strings through
 * app.tasks.Reach: each feeds the lambda a kind k and an argument array, and reached asserts the
 * expected member was hit.
 */
package app.adapters;

import static app.tasks.Reach.args;
import static app.tasks.Reach.each;
import static app.tasks.Reach.make;
import static app.tasks.Reach.reached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import analytics.EventReceiver;
import analyticsbridge.EventRelay;
import com.google.android.exoplayer2.k_2;
import com.ironsource.fc_2;
import com.ironsource.y;
import components.Container;
import extractor.FlacStreamInfo;
import upload.Uploader;
import webmessage.ReplyProxy;
import webmessage.WebMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tables as app.tasks.Reach.each reads them. */
@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackTest {
    @Test
    public void timeUsToTargetTimeIsTheClampedSampleIndex() {
        FlacStreamInfo info = new FlacStreamInfo();
        info.sampleRate = 44100;
        info.totalSamples = 100000;
        DelegatingCallback seeker = new DelegatingCallback(info, 0);
        // 500000 us at 44100 Hz is 0.5 s, or 22050 samples. A negative time clamps to 0, and 10 s
        // (441000 samples) clamps to totalSamples - 1 = 99999.
        assertEquals(22050, seeker.timeUsToTargetTime(500000));
        assertEquals(0, seeker.timeUsToTargetTime(-1000000));
        assertEquals(99999, seeker.timeUsToTargetTime(10000000));
    }

    @Test
    public void invokeAndGetReachTheMemberOfTheirKind() throws Exception {
        // The static k_2.playing flag is set first, because reached below expects true as the
        // value passed along with a[0].
        k_2.playing = true;
        Object[] a = args("com.google.android.exoplayer2.w_2.c_2.onIsPlayingChanged", 2);
        new DelegatingCallback(new playback.PlaybackSnapshot(), 2).invoke(a[0]);
        reached("com.google.android.exoplayer2.w_2.c_2.onIsPlayingChanged", a[0], true);
        // In this table the target is the last argument and b[0] is what invoke forwards; the
        // later tables take their target from b[0].
        each("com.google.android.exoplayer2.w_2.c_2. @3 onMediaMetadataChanged onMetadata onCues drm. DrmEventListener.onDrmKeysRestored -",
                -1, (k, b) -> new DelegatingCallback(b[b.length - 1], k).invoke(b[0]));
        each("io.bidmachine.media3.exoplayer.u_2. @27 x c_2.d c_2.b", 2, (k, b) -> new DelegatingCallback(b[0], k).invoke(b[1]));
        // get passes nothing in, so each entry needs only b[0] as the target.
        each("io.bidmachine. @18 x_2.b d0_2.c io.bidmachine.ads.networks.adaptiverendering. e_2.g e_2.j"
                + " io.bidmachine.ads.networks.gam_dynamic. l_2.a w_2.d WaterfallLoader.a io.bidmachine.core. VisibilityTracker.a_2.l", 1,
                (k, b) -> new DelegatingCallback(b[0], k).get());
    }

    @Test
    public void otherFormsReachTheirTargets() throws Exception {
        // onPostMessage must forward all five web-message arguments, in order, to the member named
        // in the table.
        each("com.unity3d.services.core.webview.bridge. WebViewBridgeInterface.onHandleInvocation", 6, (k, a) -> new DelegatingCallback(
                a[0], 0).onPostMessage((WebView) a[1], (WebMessage) a[2], (Uri) a[3], (Boolean) a[4], (ReplyProxy) a[5]));
        Container container = (Container) make(Container.class);
        // With kind 0, create returns the very container it was given.
        assertSame(container, new DelegatingCallback(container, 0).create(container));
        each("com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar.a", 2, (k, a) -> new DelegatingCallback(a[0], 1).create((Container) a[1]));
        each("com.ironsource. mn.i", 2, (k, a) -> new DelegatingCallback(a[0], 0).a((y) a[1]));
        each("com.ironsource. bp.b", 2, (k, a) -> new DelegatingCallback(a[0], 0).a((String) a[1]));
        each("com.ironsource.sdk.controller. v_2.c", 2, (k, a) -> new DelegatingCallback(a[0], 0).a((fc_2) a[1]));
        // execute on an Uploader target must reach reset on that uploader's own store, checked by
        // instance.
        Uploader uploader = new Uploader();
        new DelegatingCallback(uploader, 0).execute();
        reached("upload.Uploader.Store.reset", uploader.store);
        // onEvent goes through EventRelay's receiver field, so a fresh relay wraps each receiver
        // from the table.
        each("analytics. EventReceiver.onEvent", 2, (k, a) -> {
            EventRelay relay = new EventRelay();
            relay.receiver = (EventReceiver) a[0];
            new DelegatingCallback(relay, 0).onEvent((Bundle) a[1]);
        });
    }
}
