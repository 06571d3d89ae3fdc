// Stand-in for io.bidmachine.g_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine;

public class g_2 {
    public static void a(g_2 a) {
        stubs.Calls.record("io.bidmachine.g_2.a", a);
    }
}
