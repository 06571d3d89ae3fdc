// Stand-in for io.bidmachine.media3.exoplayer.ExoPlayerImplInternal (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.media3.exoplayer;

public class ExoPlayerImplInternal {
    public static class PlaybackInfoUpdate {
    }
}
