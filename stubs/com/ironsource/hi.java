// Stand-in for com.ironsource.hi (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

public class hi {
    public static void n(hi a, ii b) {
        stubs.Calls.record("com.ironsource.hi.n", a, b);
    }
}
