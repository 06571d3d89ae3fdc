// Stand-in for io.bidmachine.media3.ui.PlayerControlView (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.ui;

public class PlayerControlView {
    public static void c(PlayerControlView a) {
        stubs.Calls.record("io.bidmachine.media3.ui.PlayerControlView.c", a);
    }
}
