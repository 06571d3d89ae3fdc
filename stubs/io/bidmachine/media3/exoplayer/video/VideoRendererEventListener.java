// Stand-in for io.bidmachine.media3.exoplayer.video.VideoRendererEventListener (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.exoplayer.DecoderCounters;

public interface VideoRendererEventListener {
    public class EventDispatcher {
        public static void i(EventDispatcher a, DecoderCounters b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.i", a, b);
        }
    }
}
