// Stand-in for io.bidmachine.x_2 (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine;

public class x_2 {
    public static Object b(TrackEventType a) {
        stubs.Calls.record("io.bidmachine.x_2.b", a);
        return null;
    }
}
