// Stand-in for io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    public class EventDispatcher {
        public static void b(EventDispatcher a, DrmSessionEventListener b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.b", a, b);
        }
    }
}
