// Stand-in for com.ironsource.jr (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

public class jr {
    public static void f(jr a, wl b) {
        stubs.Calls.record("com.ironsource.jr.f", a, b);
    }
}
