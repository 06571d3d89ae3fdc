// Stand-in for com.unity3d.services.store.core.api.Store (Unity Ads SDK): records each reached member in stubs.Calls and does nothing more.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer a, String b) {
        stubs.Calls.record("com.unity3d.services.store.core.api.Store.a", a, b);
    }
}
