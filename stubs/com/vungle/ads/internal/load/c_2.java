// Stand-in for com.vungle.ads.internal.load.c_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 a, a_2 b) {
        stubs.Calls.record("com.vungle.ads.internal.load.c_2.a", a, b);
    }
}
