// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdLoader (Unity LevelPlay / ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.yi;

public class RewardedAdLoader {
    public static void b(yi a) {
        stubs.Calls.record("com.unity3d.ironsourceads.rewarded.RewardedAdLoader.b", a);
    }
}
