// Stand-in for io.bidmachine.v_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine;

public class v_2 {
    public static class b_2 {
        public static void a() {
            stubs.Calls.record("io.bidmachine.v_2.b_2.a");
        }
    }
}
