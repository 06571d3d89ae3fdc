// Stand-in for com.ironsource.bp (ironSource SDK internals): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import kotlin.jvm.internal.c0_2;

public class bp {
    public static void b(c0_2 a, String b) {
        stubs.Calls.record("com.ironsource.bp.b", a, b);
    }
}
