// Stand-in for com.vungle.ads.d_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads;

import com.vungle.ads.internal.executor.e_2;

public class d_2 {
    public static void a() {
        stubs.Calls.record("com.vungle.ads.d_2.a");
    }

    public static void c(e_2 a) {
        stubs.Calls.record("com.vungle.ads.d_2.c", a);
    }
}
