// Stand-in for net.pubnative.lite.sdk.utils.PNBitmapDownloader (Pubnative HyBid SDK): records each reached member in stubs.Calls and does nothing more.
package net.pubnative.lite.sdk.utils;

public class PNBitmapDownloader {
    public static void b(PNBitmapDownloader a, Exception b) {
        stubs.Calls.record("net.pubnative.lite.sdk.utils.PNBitmapDownloader.b", a, b);
    }
}
