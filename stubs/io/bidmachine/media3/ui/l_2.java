// Stand-in for io.bidmachine.media3.ui.l_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.ui;

public class l_2 {
    public static void b(l_2 a) {
        stubs.Calls.record("io.bidmachine.media3.ui.l_2.b", a);
    }
}
