/*
 * Bundles a selector, a target and one argument so that one of many static calls across several ad
 * and media libraries can be queued as a Runnable. The constructor only stores the three values.
 * Later, run casts the target and the argument to the types the chosen case needs and makes a
 * single call, whose effect is the whole result.
 */
package com.vungle.ads;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.webkit.WebView;

import analytics.EventTracker;
import callbacks.StringReceiver;
import platformdata.PlatformData;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.vungle.ads.internal.load.c_2;

import io.bidmachine.analytics.entity.Event;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

// Runs one of several deferred calls, chosen by b, on target d with argument c.
public final class j_2 implements Runnable {
    /**
     * The selector: values 0 to 25 pick a case, and any other value, negative included, falls to
     * the default.
     */
    public final int b;
    /**
     * The target, passed as the first argument of the chosen call.
     */
    public final Object d;
    /**
     * The argument, passed second; it must fit the type that the chosen case casts it to.
     */
    public final Object c;

    /**
     * Arguments come in the order selector, target, argument; swapping obj and obj2 would hand
     * each cast the wrong object.
     */
    public j_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.d = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object obj = this.c;
        Object obj2 = this.d;
        // Casts are checked only when run executes. A mismatched object throws ClassCastException
        // at that point, not at construction, while a null passes any cast and reaches the callee
        // as null.
        switch (i) {
            // Cases 0 to 5 and 7 call into this package and its internal subpackages; for example,
            // case 0 hands a VungleError to k_2.a.
            case 0:
                k_2.a((k_2) obj2, (VungleError) obj);
                return;
            case 1:
                o_2$a.f((o_2) obj2, (VungleError) obj);
                return;
            case 2:
                com.vungle.ads.internal.d_2.b((Context) obj2, (String) obj);
                return;
            case 3:
                com.vungle.ads.internal.g_2.c((com.vungle.ads.internal.g_2) obj2, (u_2) obj);
                return;
            case 4:
                c_2.a((c_2) obj2, (com.vungle.ads.internal.load.a_2) obj);
                return;
            case 5:
                com.vungle.ads.internal.platform.a_2.a((com.vungle.ads.internal.platform.a_2) obj2, (PlatformData) obj);
                return;
            case 6:
                StringReceiver.receive((StringReceiver) obj2, (String) obj);
                return;
            // Case 6 stands apart from its neighbours and hands a String to a StringReceiver.
            case 7:
                com.vungle.ads.internal.ui.e_2.b((com.vungle.ads.internal.ui.e_2) obj2, (WebView) obj);
                return;
            // Cases 8 to 12 target the gam_dynamic version packages. Cases 9 and 11 both take a
            // LoadAdError but sit in different versions, so only the selector picks the version.
            case 8:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2) obj2,
                        (AdManagerInterstitialAd) obj);
                return;
            case 9:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2) obj2,
                        (LoadAdError) obj);
                return;
            case 10:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2) obj2,
                        (AdValue) obj);
                return;
            case 11:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b_2) obj2,
                        (LoadAdError) obj);
                return;
            case 12:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2) obj2,
                        (AdValue) obj);
                return;
            // Cases 13 and 14 deliver an analytics Event, or a network result, to an EventTracker
            // or its callback.
            case 13:
                EventTracker.track((EventTracker) obj2, (Event) obj);
                return;
            case 14:
                EventTracker.NetworkCallback.onResult((EventTracker.NetworkCallback) obj2,
                        (io.bidmachine.analytics.tracker.network.e_2) obj);
                return;
            // Cases 15 to 22 go to media3 player code: playback updates, media source pairs, audio
            // errors, DRM listeners, download helpers and services, decoder counters and surface
            // textures.
            case 15:
                io.bidmachine.media3.exoplayer.u_2.t((io.bidmachine.media3.exoplayer.u_2) obj2,
                        (ExoPlayerImplInternal.PlaybackInfoUpdate) obj);
                return;
            case 16:
                MediaSourceList.a_2.e((MediaSourceList.a_2) obj2, (Pair) obj);
                return;
            case 17:
                // Cases 17 and 25 both accept an Exception, so the argument type alone cannot show
                // which call was meant.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) obj2, (Exception) obj);
                return;
            case 18:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj);
                return;
            case 19:
                DownloadHelper.c((DownloadHelper) obj2, (DownloadHelper.Callback) obj);
                return;
            case 20:
                DownloadService.b_2.a((DownloadService.b_2) obj2, (DownloadService) obj);
                return;
            case 21:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) obj2, (DecoderCounters) obj);
                return;
            case 22:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) obj2, (SurfaceTexture) obj);
                return;
            // Case 23 passes a rendering Error to a FullScreenAd, and cases 24 and 25 reach
            // reporting and bitmap download code.
            case 23:
                FullScreenAd.b((FullScreenAd) obj2, (io.bidmachine.rendering.model.Error) obj);
                return;
            case 24:
                ReportingController.b((ReportingController) obj2, (ReportingEvent) obj);
                return;
            case 25:
                PNBitmapDownloader.b((PNBitmapDownloader) obj2, (Exception) obj);
                return;
            // Catches 26 and every value outside 0 to 25, so a bad selector lands here and fails
            // the casts unless the objects fit HyBidEndCardView and CloseButtonListener.
            default:
                HyBidEndCardView.c((HyBidEndCardView) obj2, (CloseButtonListener) obj);
                return;
        }
    }
}
