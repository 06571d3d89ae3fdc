// Stand-in for com.vungle.ads.internal.d_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal;

import android.content.Context;

public class d_2 {
    public static void b(Context a, String b) {
        stubs.Calls.record("com.vungle.ads.internal.d_2.b", a, b);
    }
}
