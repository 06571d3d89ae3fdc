// Stand-in for com.vungle.ads.e_2$b (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads;

public class e_2$b {
    public static void a(e_2 a) {
        stubs.Calls.record("com.vungle.ads.e_2$b.a", a);
    }

    public static void c(e_2 a) {
        stubs.Calls.record("com.vungle.ads.e_2$b.c", a);
    }

    public static void f(e_2 a) {
        stubs.Calls.record("com.vungle.ads.e_2$b.f", a);
    }
}
