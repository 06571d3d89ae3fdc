// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd (Google Mobile Ads SDK): type only; no member of it is called.
package com.google.android.gms.ads.admanager;

/**
 * Empty, concrete class; the SDK's is abstract.
 */
public class AdManagerInterstitialAd {
}
