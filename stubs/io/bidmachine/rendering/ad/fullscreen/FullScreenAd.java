// Stand-in for io.bidmachine.rendering.ad.fullscreen.FullScreenAd (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public static void l(FullScreenAd a) {
        stubs.Calls.record("io.bidmachine.rendering.ad.fullscreen.FullScreenAd.l", a);
    }

    public static void b(FullScreenAd a, io.bidmachine.rendering.model.Error b) {
        stubs.Calls.record("io.bidmachine.rendering.ad.fullscreen.FullScreenAd.b", a, b);
    }
}
