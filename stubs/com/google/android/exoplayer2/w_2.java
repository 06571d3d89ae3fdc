// Stand-in for com.google.android.exoplayer2.w_2 (ExoPlayer internals, as bundled by an ad SDK): outer of the player listener interface c_2.
package com.google.android.exoplayer2;

import captions.CueList;
import com.google.android.exoplayer2.metadata.Metadata;

public class w_2 {
    public interface c_2 {
        void onIsPlayingChanged(boolean isPlaying);

        void onMediaMetadataChanged(r_2 mediaMetadata);

        void onMetadata(Metadata metadata);

        void onCues(CueList cues);
    }
}
