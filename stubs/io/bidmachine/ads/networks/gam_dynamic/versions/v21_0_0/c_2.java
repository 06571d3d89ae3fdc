// Stand-in for io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class c_2 {
    public static class b_2 {
        public static void a(b_2 a, AdManagerInterstitialAd b) {
            stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2.a", a, b);
        }
    }
}
