// Stand-in for net.pubnative.lite.sdk.analytics.ReportingController (Pubnative HyBid SDK): records each reached member in stubs.Calls and does nothing more.
package net.pubnative.lite.sdk.analytics;

public class ReportingController {
    public static void b(ReportingController a, ReportingEvent b) {
        stubs.Calls.record("net.pubnative.lite.sdk.analytics.ReportingController.b", a, b);
    }
}
