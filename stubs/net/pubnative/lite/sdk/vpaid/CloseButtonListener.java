// Stand-in for net.pubnative.lite.sdk.vpaid.CloseButtonListener (Pubnative HyBid SDK): type only; no member of it is called.
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
}
