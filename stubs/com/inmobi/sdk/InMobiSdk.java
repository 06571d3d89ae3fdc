// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {
        stubs.Calls.record("com.inmobi.sdk.InMobiSdk.b");
    }
}
