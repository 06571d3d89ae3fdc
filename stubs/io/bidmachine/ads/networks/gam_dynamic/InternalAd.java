// Stand-in for io.bidmachine.ads.networks.gam_dynamic.InternalAd (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
    public static void a(InternalAd a) {
        stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.InternalAd.a", a);
    }
}
