// Stand-in for io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import com.google.android.gms.ads.LoadAdError;

public class d_2 {
    public static class b_2 {
        public static void b(b_2 a, LoadAdError b) {
            stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b_2.b", a, b);
        }
    }
}
