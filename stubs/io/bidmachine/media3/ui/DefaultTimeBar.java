// Stand-in for io.bidmachine.media3.ui.DefaultTimeBar (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.ui;

public class DefaultTimeBar {
    public static void a(DefaultTimeBar a) {
        stubs.Calls.record("io.bidmachine.media3.ui.DefaultTimeBar.a", a);
    }
}
