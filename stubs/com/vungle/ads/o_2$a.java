// Stand-in for com.vungle.ads.o_2$a (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads;

public class o_2$a {
    public static void b(o_2 a) {
        stubs.Calls.record("com.vungle.ads.o_2$a.b", a);
    }

    public static void a(o_2 a) {
        stubs.Calls.record("com.vungle.ads.o_2$a.a", a);
    }

    public static void c(o_2 a) {
        stubs.Calls.record("com.vungle.ads.o_2$a.c", a);
    }

    public static void e(o_2 a) {
        stubs.Calls.record("com.vungle.ads.o_2$a.e", a);
    }

    public static void f(o_2 a, VungleError b) {
        stubs.Calls.record("com.vungle.ads.o_2$a.f", a, b);
    }

    public static void g(o_2 a) {
        stubs.Calls.record("com.vungle.ads.o_2$a.g", a);
    }
}
