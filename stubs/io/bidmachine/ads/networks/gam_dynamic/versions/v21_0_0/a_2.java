// Stand-in for io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;

public class a_2 {
    public static class c_2 {
        public static void a(c_2 a, AdValue b) {
            stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2.a", a, b);
        }
    }

    public static class b_2 {
        public static void a(b_2 a) {
            stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.a", a);
        }
    }
}
