// Stand-in for com.vungle.ads.k_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads;

public class k_2 {
    public static void b(k_2 a) {
        stubs.Calls.record("com.vungle.ads.k_2.b", a);
    }

    public static void a(k_2 a, VungleError b) {
        stubs.Calls.record("com.vungle.ads.k_2.a", a, b);
    }
}
