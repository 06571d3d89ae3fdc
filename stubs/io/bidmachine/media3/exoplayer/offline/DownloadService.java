// Stand-in for io.bidmachine.media3.exoplayer.offline.DownloadService (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadService {
    public static class c_2 {
        public static void a(c_2 a) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.offline.DownloadService.c_2.a", a);
        }
    }

    public static class b_2 {
        public static void a(b_2 a, DownloadService b) {
            stubs.Calls.record("io.bidmachine.media3.exoplayer.offline.DownloadService.b_2.a", a, b);
        }
    }
}
