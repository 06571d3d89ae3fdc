// Stand-in for com.ironsource.po$b (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import android.content.Context;

public class po$b {
    public static void d(Context a, co b) {
        stubs.Calls.record("com.ironsource.po$b.d", a, b);
    }
}
