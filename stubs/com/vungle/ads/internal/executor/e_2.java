// Stand-in for com.vungle.ads.internal.executor.e_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.executor;

public class e_2 {
    public static void a() {
        stubs.Calls.record("com.vungle.ads.internal.executor.e_2.a");
    }

    public static void b() {
        stubs.Calls.record("com.vungle.ads.internal.executor.e_2.b");
    }
}
