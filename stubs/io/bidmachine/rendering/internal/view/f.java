// Stand-in for io.bidmachine.rendering.internal.view.f (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.rendering.internal.view;

public class f {
    public static void f(f a) {
        stubs.Calls.record("io.bidmachine.rendering.internal.view.f.f", a);
    }
}
