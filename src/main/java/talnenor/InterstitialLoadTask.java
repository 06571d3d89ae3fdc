/*
 * Runnable that loads an interstitial ad and, only when onAdLoaded fires, puts it into the
 * adapter's b under the request's ad unit id; if loading never succeeds, nothing is stored.
 */
package talnenor;

import ads.InterstitialAd;

import adload.AdListener;
import adload.AdRequest;

public final class InterstitialLoadTask implements Runnable {

    public final TalneNorAdapter adapter;
    public final AdRequest adRequest;
    public final InterstitialAd interstitialAd;

    public InterstitialLoadTask(TalneNorAdapter adapter, InterstitialAd interstitialAd, AdRequest adRequest) {
        this.adapter = adapter;
        this.interstitialAd = interstitialAd;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        this.interstitialAd.load(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adapter.b.put(adRequest.adUnitId, interstitialAd);
                    }
                });
    }
}
