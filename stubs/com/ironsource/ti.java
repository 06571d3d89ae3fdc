// Stand-in for com.ironsource.ti (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

public class ti {
    public static void d(ti a, Runnable b) {
        stubs.Calls.record("com.ironsource.ti.d", a, b);
    }
}
