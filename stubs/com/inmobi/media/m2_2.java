// Stand-in for com.inmobi.media.m2_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class m2_2 {
    public static void a(k2_2 a, l5_2 b) {
        stubs.Calls.record("com.inmobi.media.m2_2.a", a, b);
    }

    public static void a() {
        stubs.Calls.record("com.inmobi.media.m2_2.a");
    }
}
