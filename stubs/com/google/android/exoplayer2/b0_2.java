// Stand-in for com.google.android.exoplayer2.b0_2 (ExoPlayer internals, as bundled by an ad SDK): records each reached member in stubs.Calls and does nothing more.
package com.google.android.exoplayer2;

public class b0_2 {
    public void c() {
        stubs.Calls.record("com.google.android.exoplayer2.b0_2.c", this);
    }
}
