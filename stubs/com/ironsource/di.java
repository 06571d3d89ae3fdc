// Stand-in for com.ironsource.di (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public class di {
    public static void o(di a, String b) {
        stubs.Calls.record("com.ironsource.di.o", a, b);
    }

    public static void s(di a, LevelPlayBannerAdViewListener b) {
        stubs.Calls.record("com.ironsource.di.s", a, b);
    }

    public static void r(di a, LevelPlayAdInfo b) {
        stubs.Calls.record("com.ironsource.di.r", a, b);
    }
}
