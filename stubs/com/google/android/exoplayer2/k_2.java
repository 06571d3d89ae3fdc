// Stand-in for com.google.android.exoplayer2.k_2 (ExoPlayer internals, as bundled by an ad SDK): records each reached member in stubs.Calls and does nothing more.
package com.google.android.exoplayer2;

import playback.PlaybackSnapshot;

public class k_2 {
    /** The playing state only the player could decide; neutral default false. */
    public static boolean playing;

    public static boolean l(PlaybackSnapshot a) {
        stubs.Calls.record("com.google.android.exoplayer2.k_2.l", a);
        return playing;
    }
}
