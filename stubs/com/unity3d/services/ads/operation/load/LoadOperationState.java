// Stand-in for com.unity3d.services.ads.operation.load.LoadOperationState (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState a) {
        stubs.Calls.record("com.unity3d.services.ads.operation.load.LoadOperationState.a", a);
    }
}
