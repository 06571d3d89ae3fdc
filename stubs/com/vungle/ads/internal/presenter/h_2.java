// Stand-in for com.vungle.ads.internal.presenter.h_2 (Vungle / Liftoff SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class h_2 {
    public static void a(h_2 a, DialogInterface b, int c) {
        stubs.Calls.record("com.vungle.ads.internal.presenter.h_2.a", a, b, c);
    }
}
