// Stand-in for io.bidmachine.media3.exoplayer.offline.DownloadHelper (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadHelper {
    public static void d(DownloadHelper a) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.offline.DownloadHelper.d", a);
    }

    public static void c(DownloadHelper a, Callback b) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.offline.DownloadHelper.c", a, b);
    }

    public interface Callback {
    }
}
