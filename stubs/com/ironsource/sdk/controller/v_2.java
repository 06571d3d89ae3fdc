// Stand-in for com.ironsource.sdk.controller.v_2 (ironSource SDK internals): records each reached member in stubs.Calls and does nothing more.
package com.ironsource.sdk.controller;

import com.ironsource.fc_2;

public class v_2 {
    public static void c(v_2 a, fc_2 b) {
        stubs.Calls.record("com.ironsource.sdk.controller.v_2.c", a, b);
    }
}
