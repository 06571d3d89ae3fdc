// Stand-in for com.vungle.ads.internal.network.e_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.network;

public class e_2 {
    public static void b(e_2 a, String b) {
        stubs.Calls.record("com.vungle.ads.internal.network.e_2.b", a, b);
    }
}
