/*
 * Defers a no-argument action on a single target object, with the integer kind choosing both the
 * call run makes and the type the target is cast to. Most branches hand the target to a static
 * method. Kinds 4, 5 and 6 carry their own logic: kind 4 calls showAd on the stored
 * maxInterstitial, kind 5 attaches a banner view to its container and starts a load, and kind 6
 * builds an update dialog from a JSON string supplied by the nf_firebase_lib helper. The builder
 * fields kind 6 sets, callback and dismissOnConfirm, are the ones ClickDispatcher kind 1 reads.
 */
package app.tasks;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.media.z6_2;
import com.ironsource.lifecycle.b_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.yi;
import com.nf.adapter.AdapterRegistry;
import com.nf.applovin.ad.AdInterstitial;
import com.nf.applovin.ad.AdNativeBanner;
import com.nf.service.SplashAdController;
import com.nf.service.UrlOpenCallback;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.e_2$b;
import com.vungle.ads.internal.executor.e_2;
import com.vungle.ads.o_2$a;
import com.vungle.ads.u_2;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.media3.ui.l_2;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.view.f;

import dialogs.UpdateDialog;
import app.analytics.FirebaseAdapter;
import com.alibaba.fastjson.JSONObject;
import app.util.Logger;
import app.locator.ServiceLocator;

public final class AdSdkActionRunnable implements Runnable {
    /**
     * Chooses the branch. Values 0 to 28 have their own calls, and every other value takes the
     * default cast to f.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes before the kind, the reverse of the AdCallbackRunnable constructor.
     */
    public AdSdkActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> z6_2.a((z6_2) target);
            case 1 -> b_2.a((b_2) target);
            case 2 -> LevelPlayNativeAd.d((LevelPlayNativeAd) target);
            case 3 -> TestSuiteActivity.c((TestSuiteActivity) target);
            // Requires maxInterstitial to be set before this runs, since this path has no check.
            case 4 -> ((AdInterstitial) target).maxInterstitial.showAd();
            case 5 -> {
                AdNativeBanner adNativeBanner = (AdNativeBanner) target;
                // The target is dereferenced outside the try, so a null target throws
                // NullPointerException to the caller instead of being logged.
                adNativeBanner.getClass();
                try {
                    ViewGroup viewGroup = adNativeBanner.bannerContainer;
                    // Both the container and the ad view must exist; otherwise the branch does
                    // nothing and no load is started.
                    if (viewGroup != null && adNativeBanner.adView != null) {
                        // Clearing the container first replaces whatever it held. It also detaches
                        // adView if adView is already a child here, because addView throws
                        // IllegalStateException for a view that still has a parent.
                        viewGroup.removeAllViews();
                        adNativeBanner.bannerContainer.setVisibility(View.VISIBLE);
                        adNativeBanner.bannerContainer.addView(adNativeBanner.adView);
                        // The load is requested only after the view is attached and the container
                        // is visible.
                        adNativeBanner.TryLoadAd(30000L);
                    }
                } catch (Exception e) {
                    // Any exception from the view changes or the load request is logged under
                    // nf_max_lib, and the runnable then returns normally.
                    Logger.error("nf_max_lib", e);
                }
            }
            case 6 -> {
                SplashAdController splashAdController = (SplashAdController) target;
                // As in case 5, a null target fails here, outside the try, and so does the
                // registry lookup on the next line.
                splashAdController.getClass();
                AdapterRegistry adapterManager = ServiceLocator.getAdapterRegistry();
                // Look up the Firebase adapter lazily and cache it
                if (adapterManager.sdkHelper == null) {
                    // The result is stored even when it is null, so the lookup is retried on every
                    // run until getHelper returns an adapter.
                    adapterManager.sdkHelper = adapterManager.getHelper("nf_firebase_lib");
                }
                FirebaseAdapter firebaseAdapter = adapterManager.sdkHelper;
                // Without a helper the config falls back to an empty string, and the try below
                // catches and logs any failure to parse it or to read from the result.
                String config = firebaseAdapter != null ? firebaseAdapter.getString() : "";
                try {
                    JSONObject json = JSONObject.parseObject(config);
                    String url = json.getString("url");
                    UpdateDialog.Builder build = new UpdateDialog.Builder();
                    build.title = json.getString("title");
                    build.content = json.getString("content");
                    build.activity = splashAdController.activity;
                    build.sureBtnTitle = json.getString("sureBtnTitle");
                    build.cancelTitle = json.getString("cancelTitle");
                    // castToBoolean gives null when forceUpdate is absent, and the check below
                    // turns that into false rather than unboxing null.
                    Boolean r = com.alibaba.fastjson.util.TypeUtils.castToBoolean(json.get("forceUpdate"));
                    build.forceUpdate = r != null && r;
                    // cancelable is always false here. dismissOnConfirm set to true is the flag
                    // ClickDispatcher kind 1 checks before dismissing the dialog after its
                    // callback.
                    build.cancelable = false;
                    build.dismissOnConfirm = true;
                    // The url read from the config goes to the callback, and it is null when the
                    // key is missing.
                    build.callback = new UrlOpenCallback(url);
                    UpdateDialog.show(build);
                } catch (Exception e) {
                    // Failures from parsing, reading fields or showing the dialog are logged under
                    // nf_common_lib and not rethrown.
                    Logger.error("nf_common_lib", e);
                }
            }
            case 7 -> RewardedAdLoader.b((yi) target);
            case 8 -> BiddingBaseManager.a((BiddingBaseManager) target);
            case 9 -> LoadModuleDecoratorTimeout.a((LoadOperationState) target);
            case 10 -> BannerView.a((BannerView) target);
            case 11 -> com.vungle.ads.d_2.c((e_2) target);
            case 12 -> e_2$b.a((com.vungle.ads.e_2) target);
            case 13 -> com.vungle.ads.k_2.b((com.vungle.ads.k_2) target);
            case 14 -> o_2$a.b((com.vungle.ads.o_2) target);
            case 15 -> com.vungle.ads.internal.g_2.a((u_2) target);
            case 16 -> mb.b_2.a((mb.b_2) target);
            case 17 -> InternalAd.a((InternalAd) target);
            case 18 -> ub.b_2.a((ub.b_2) target);
            case 19 -> HlsSampleStreamWrapper.b((HlsSampleStreamWrapper) target);
            case 20 -> io.bidmachine.media3.exoplayer.mediacodec.b_2.a((io.bidmachine.media3.exoplayer.mediacodec.b_2) target);
            case 21 -> DownloadHelper.d((DownloadHelper) target);
            case 22 -> DownloadService.c_2.a((DownloadService.c_2) target);
            case 23 -> RequirementsWatcher.c_2.b((RequirementsWatcher.c_2) target);
            case 24 -> DefaultTimeBar.a((DefaultTimeBar) target);
            case 25 -> PlayerControlView.c((PlayerControlView) target);
            case 26 -> l_2.b((l_2) target);
            case 27 -> FullScreenAd.l((FullScreenAd) target);
            case 28 -> AdView.l((AdView) target);
            // Covers kind 29 and any unlisted value.
            default -> f.f((f) target);
        }

    }
}
