// Stand-in for com.ironsource.mn (ironSource SDK internals): records each reached member in stubs.Calls; returns a fresh x_2.
package com.ironsource;

public class mn {
    public static x_2 i(mn a, y b) {
        stubs.Calls.record("com.ironsource.mn.i", a, b);
        return new x_2();
    }
}
