// Stand-in for com.vungle.ads.internal.g_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal;

import com.vungle.ads.u_2;

public class g_2 {
    public static void a(u_2 a) {
        stubs.Calls.record("com.vungle.ads.internal.g_2.a", a);
    }

    public static void c(g_2 a, u_2 b) {
        stubs.Calls.record("com.vungle.ads.internal.g_2.c", a, b);
    }
}
