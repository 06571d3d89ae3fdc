// Stand-in for com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState a) {
        stubs.Calls.record("com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout.a", a);
    }
}
