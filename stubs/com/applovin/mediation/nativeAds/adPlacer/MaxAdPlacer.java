// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (AppLovin MAX SDK, obfuscated static b): records each reached member in stubs.Calls and does nothing more.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer a) {
        stubs.Calls.record("com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.b", a);
    }
}
