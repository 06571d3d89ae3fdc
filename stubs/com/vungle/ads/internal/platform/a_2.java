// Stand-in for com.vungle.ads.internal.platform.a_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.platform;

import platformdata.PlatformData;

public class a_2 {
    public static void a(a_2 a, PlatformData b) {
        stubs.Calls.record("com.vungle.ads.internal.platform.a_2.a", a, b);
    }
}
