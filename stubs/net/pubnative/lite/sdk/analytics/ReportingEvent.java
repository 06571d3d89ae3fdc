// Stand-in for net.pubnative.lite.sdk.analytics.ReportingEvent (Pubnative HyBid SDK): type only; no member of it is called.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
