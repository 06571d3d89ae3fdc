// Stand-in for com.ironsource.si (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public class si {
    public static void c(LevelPlayInitListener a, eo b) {
        stubs.Calls.record("com.ironsource.si.c", a, b);
    }
}
