// Stand-in for com.unity3d.services.ads.gmascar.managers.BiddingBaseManager (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager a) {
        stubs.Calls.record("com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.a", a);
    }

    public static void c(BiddingBaseManager a, BiddingSignals b) {
        stubs.Calls.record("com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.c", a, b);
    }
}
