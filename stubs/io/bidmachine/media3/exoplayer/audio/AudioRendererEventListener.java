// Stand-in for io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    public class EventDispatcher {
        public static void a(EventDispatcher a, Exception b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.a", a, b);
        }
    }
}
