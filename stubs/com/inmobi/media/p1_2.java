// Stand-in for com.inmobi.media.p1_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class p1_2 {
    public static void c(p1_2 a) {
        stubs.Calls.record("com.inmobi.media.p1_2.c", a);
    }

    public static void d(p1_2 a) {
        stubs.Calls.record("com.inmobi.media.p1_2.d", a);
    }
}
