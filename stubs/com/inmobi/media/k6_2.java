// Stand-in for com.inmobi.media.k6_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class k6_2 {
    public static void b(k6_2 a) {
        stubs.Calls.record("com.inmobi.media.k6_2.b", a);
    }

    public static void c(k6_2 a) {
        stubs.Calls.record("com.inmobi.media.k6_2.c", a);
    }

    public static void d(k6_2 a) {
        stubs.Calls.record("com.inmobi.media.k6_2.d", a);
    }

    public static void e(k6_2 a) {
        stubs.Calls.record("com.inmobi.media.k6_2.e", a);
    }
}
