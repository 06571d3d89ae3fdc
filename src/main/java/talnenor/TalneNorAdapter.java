/*
 * Builds rewarded, interstitial and banner ads for one ad unit and hands their loading to the UI
 * thread through UiThreadRunner. The constructor wraps the unit id in an AdAdapterConfig that
 * every created ad shares and that also backs the AdCache placed in the inherited a. Each factory
 * method passes that config, the request, the inherited d and the platform handler to the new ad,
 * then posts a load task.
 */
package talnenor;

import android.content.Context;
import android.widget.RelativeLayout;

import adconfig.AdAdapterConfig;
import ads.BannerAd;
import ads.InterstitialAd;
import ads.RewardedAd;
import cache.AdCache;
import threads.UiThreadRunner;
import unitconfig.AdUnitConfig;
import adload.AdRequest;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class TalneNorAdapter extends i_2 {
    public final AdAdapterConfig bridge;

    public TalneNorAdapter(c_2<j_2> adapterStatusInitializer, String adUnitId) {
        super(adapterStatusInitializer);
        this.bridge = new AdAdapterConfig(new AdUnitConfig(adUnitId));
        this.a = new AdCache(bridge);
    }

    @Override
    public void a(Context context, AdRequest adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAd rewardedAd = new RewardedAd(context, this.bridge, adRequest, this.d, scarRewardedAdHandler);
        // Loading is posted rather than run here, and the task stores the ad into b only after it
        // loads.
        UiThreadRunner.post(new RewardedLoadTask(this, rewardedAd, adRequest));
    }

    @Override
    public void b(Context context, AdRequest adRequest, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAd interstitialAd = new InterstitialAd(context, this.bridge, adRequest, this.d, scarInterstitialAdHandler);
        UiThreadRunner.post(new InterstitialLoadTask(this, interstitialAd, adRequest));
    }

    @Override
    public void c(Context context, RelativeLayout relativeLayout, AdRequest adRequest, int i, int i2, ScarBannerAdHandler scarBannerAdHandler) {
        BannerAd bannerAd = new BannerAd(context, relativeLayout, this.bridge, adRequest, i, i2, this.d, scarBannerAdHandler);
        UiThreadRunner.post(new BannerLoadTask(bannerAd));
    }
}
