// Stand-in for io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.scheduler;

public class RequirementsWatcher {
    public static class c_2 {
        public static void b(c_2 a) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher.c_2.b", a);
        }
    }
}
