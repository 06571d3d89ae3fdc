/*
 * Runnable that loads the given banner ad with a null listener when run.
 */
package talnenor;

import ads.BannerAd;

public final class BannerLoadTask implements Runnable {

    public final BannerAd bannerAd;

    public BannerLoadTask(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        this.bannerAd.load(null);
    }
}
