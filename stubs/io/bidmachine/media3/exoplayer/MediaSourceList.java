// Stand-in for io.bidmachine.media3.exoplayer.MediaSourceList (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;

public class MediaSourceList {
    public static class a_2 {
        public static void e(a_2 a, Pair b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.MediaSourceList.a_2.e", a, b);
        }
    }
}
