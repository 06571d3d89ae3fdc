// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void d(LevelPlayNativeAd a) {
        stubs.Calls.record("com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd.d", a);
    }
}
