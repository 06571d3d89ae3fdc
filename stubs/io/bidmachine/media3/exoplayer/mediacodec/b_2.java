// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.b_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.mediacodec;

public class b_2 {
    public static void a(b_2 a) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.mediacodec.b_2.a", a);
    }
}
