/*
 * Declares one operation for each ad kind: rewarded, interstitial and banner. Each takes a
 * context, placement info and the handler that matches its kind.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import adload.AdRequest;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface e_2 {
    void a(Context context, AdRequest placementInfo, ScarRewardedAdHandler callback);
    void b(Context context, AdRequest placementInfo, ScarInterstitialAdHandler callback);
    /**
     * Only the banner operation also gets the layout to fill, plus a width and a height.
     */
    void c(Context context, RelativeLayout bannerLayout, AdRequest placementInfo, int width, int height, ScarBannerAdHandler callback);
}
