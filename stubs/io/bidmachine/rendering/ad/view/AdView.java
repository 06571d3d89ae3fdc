// Stand-in for io.bidmachine.rendering.ad.view.AdView (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.rendering.ad.view;

public class AdView {
    public static void l(AdView a) {
        stubs.Calls.record("io.bidmachine.rendering.ad.view.AdView.l", a);
    }
}
