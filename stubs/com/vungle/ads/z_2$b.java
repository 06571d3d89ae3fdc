// Stand-in for com.vungle.ads.z_2$b (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads;

public class z_2$b {
    public static void a(z_2 a) {
        stubs.Calls.record("com.vungle.ads.z_2$b.a", a);
    }

    public static void c(z_2 a) {
        stubs.Calls.record("com.vungle.ads.z_2$b.c", a);
    }

    public static void d(z_2 a) {
        stubs.Calls.record("com.vungle.ads.z_2$b.d", a);
    }

    public static void e(z_2 a) {
        stubs.Calls.record("com.vungle.ads.z_2$b.e", a);
    }
}
