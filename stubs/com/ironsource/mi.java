// Stand-in for com.ironsource.mi (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class mi {
    public static void i(mi a, LevelPlayAdError b) {
        stubs.Calls.record("com.ironsource.mi.i", a, b);
    }

    public static void k(mi a, LevelPlayAdInfo b) {
        stubs.Calls.record("com.ironsource.mi.k", a, b);
    }
}
