// Stand-in for com.inmobi.media.i8_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import java.util.Map;

public class i8_2 {
    public static void a(Map<?, ?> a, String b) {
        stubs.Calls.record("com.inmobi.media.i8_2.a", a, b);
    }

    public static void d(i8_2 a) {
        stubs.Calls.record("com.inmobi.media.i8_2.d", a);
    }

    public static void e(i8_2 a) {
        stubs.Calls.record("com.inmobi.media.i8_2.e", a);
    }
}
