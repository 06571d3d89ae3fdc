// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK): type only; no member of it is called.
package com.google.android.gms.ads.rewarded;

/**
 * Empty, concrete class; the SDK's is abstract.
 */
public class RewardedAd {
}
