// Stand-in for io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public static void b(HlsSampleStreamWrapper a) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper.b", a);
    }
}
