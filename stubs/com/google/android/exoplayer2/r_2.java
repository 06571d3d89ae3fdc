// Stand-in for com.google.android.exoplayer2.r_2 (ExoPlayer internals, as bundled by an ad SDK): type only; no member of it is called.
package com.google.android.exoplayer2;

public class r_2 {
}
