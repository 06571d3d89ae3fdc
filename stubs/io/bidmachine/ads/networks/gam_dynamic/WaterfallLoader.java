// Stand-in for io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic;

public class WaterfallLoader {
    public static Object a(WaterfallLoader a) {
        stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader.a", a);
        return null;
    }
}
