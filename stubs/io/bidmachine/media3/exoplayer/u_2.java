// Stand-in for io.bidmachine.media3.exoplayer.u_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer;

public class u_2 {
    public static void t(u_2 a, ExoPlayerImplInternal.PlaybackInfoUpdate b) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.u_2.t", a, b);
    }

    public static void x(io.bidmachine.media3.common.AudioAttributes a, io.bidmachine.media3.common.Player.Listener b) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.u_2.x", a, b);
    }

    public static class c_2 {
        public static void d(io.bidmachine.media3.common.VideoSize a, io.bidmachine.media3.common.Player.Listener b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.u_2.c_2.d", a, b);
        }

        public static void b(c_2 a, io.bidmachine.media3.common.Player.Listener b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.u_2.c_2.b", a, b);
        }
    }
}
