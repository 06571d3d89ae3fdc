// Stand-in for io.bidmachine.ads.networks.gam_dynamic.w_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic;

public class w_2 {
    public static Object d(w_2 a) {
        stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.w_2.d", a);
        return null;
    }
}
