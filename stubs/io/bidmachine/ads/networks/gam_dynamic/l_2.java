// Stand-in for io.bidmachine.ads.networks.gam_dynamic.l_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;

public class l_2 {
    public static Object a(NetworkAdUnit a) {
        stubs.Calls.record("io.bidmachine.ads.networks.gam_dynamic.l_2.a", a);
        return null;
    }
}
