// Stand-in for com.inmobi.media.r6_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class r6_2 {
    public static void a(r6_2 a, t9_2 b) {
        stubs.Calls.record("com.inmobi.media.r6_2.a", a, b);
    }
}
