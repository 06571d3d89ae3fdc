// Stand-in for io.bidmachine.d0_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine;

public class d0_2 {
    public static Object c(BidToken a) {
        stubs.Calls.record("io.bidmachine.d0_2.c", a);
        return null;
    }
}
