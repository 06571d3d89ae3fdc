// Stand-in for com.google.android.exoplayer2.metadata.Metadata (ExoPlayer, as bundled by an ad SDK): type only; no member of it is called.
package com.google.android.exoplayer2.metadata;

/**
 * Empty, unlike ExoPlayer's Metadata, which holds entries.
 */
public class Metadata {
}
