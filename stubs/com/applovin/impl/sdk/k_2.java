// Stand-in for com.applovin.impl.sdk.k_2 (AppLovin SDK internals): records each reached member in stubs.Calls and does nothing more.
package com.applovin.impl.sdk;

public class k_2 {
    public static void a(k_2 a) {
        stubs.Calls.record("com.applovin.impl.sdk.k_2.a", a);
    }
}
