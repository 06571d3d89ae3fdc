// Stand-in for com.ironsource.lifecycle.b_2 (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource.lifecycle;

public class b_2 {
    public static void a(b_2 a) {
        stubs.Calls.record("com.ironsource.lifecycle.b_2.a", a);
    }

    public static void d(b_2 a) {
        stubs.Calls.record("com.ironsource.lifecycle.b_2.d", a);
    }
}
