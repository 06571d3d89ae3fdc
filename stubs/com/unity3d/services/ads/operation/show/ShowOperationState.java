// Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void b(ShowOperationState a, String b) {
        stubs.Calls.record("com.unity3d.services.ads.operation.show.ShowOperationState.b", a, b);
    }

    public static void c(ShowOperationState a) {
        stubs.Calls.record("com.unity3d.services.ads.operation.show.ShowOperationState.c", a);
    }
}
