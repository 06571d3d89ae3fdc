// Stand-in for io.bidmachine.media3.exoplayer.AudioFocusManager (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer;

public class AudioFocusManager {
    public static class a_2 {
        public static void a(a_2 a, int b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.AudioFocusManager.a_2.a", a, b);
        }
    }
}
