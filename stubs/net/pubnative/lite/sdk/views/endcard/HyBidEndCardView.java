// Stand-in for net.pubnative.lite.sdk.views.endcard.HyBidEndCardView (Pubnative HyBid SDK): records each reached member in stubs.Calls and does nothing more.
package net.pubnative.lite.sdk.views.endcard;

import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public class HyBidEndCardView {
    public static void c(HyBidEndCardView a, CloseButtonListener b) {
        stubs.Calls.record("net.pubnative.lite.sdk.views.endcard.HyBidEndCardView.c", a, b);
    }
}
