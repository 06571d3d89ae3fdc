// Stand-in for io.bidmachine.ads.networks.adaptiverendering.e_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public class e_2 {
    public static Object g(Rendering.CacheType a) {
        stubs.Calls.record("io.bidmachine.ads.networks.adaptiverendering.e_2.g", a);
        return null;
    }

    public static Object j(Rendering.Phase.Event.EventName a) {
        stubs.Calls.record("io.bidmachine.ads.networks.adaptiverendering.e_2.j", a);
        return null;
    }
}
