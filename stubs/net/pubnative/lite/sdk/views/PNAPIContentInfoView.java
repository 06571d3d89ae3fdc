// Stand-in for net.pubnative.lite.sdk.views.PNAPIContentInfoView (Pubnative HyBid SDK): type only; no member of it is called.
package net.pubnative.lite.sdk.views;

public class PNAPIContentInfoView {
}
