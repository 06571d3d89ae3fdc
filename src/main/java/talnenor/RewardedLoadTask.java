/*
 * Runnable that loads a rewarded ad; its onAdLoaded callback puts the ad into adapter.b keyed by
 * the request's ad unit id, so only ads that finished loading are stored.
 */
package talnenor;

import ads.RewardedAd;

import adload.AdListener;
import adload.AdRequest;

public final class RewardedLoadTask implements Runnable {

    public final TalneNorAdapter adapter;
    public final AdRequest adRequest;
    public final RewardedAd rewardedAd;

    public RewardedLoadTask(TalneNorAdapter adapter, RewardedAd rewardedAd, AdRequest adRequest) {
        this.adapter = adapter;
        this.rewardedAd = rewardedAd;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        this.rewardedAd.load(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adapter.b.put(adRequest.adUnitId, rewardedAd);
                    }
                });
    }
}
