// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK): type only; no member of it is called.
package com.google.android.gms.ads;

/**
 * Empty; the SDK's LoadAdError carries code and message.
 */
public class LoadAdError {
}
