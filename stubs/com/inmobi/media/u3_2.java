// Stand-in for com.inmobi.media.u3_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class u3_2 {
    public static void H() {
        stubs.Calls.record("com.inmobi.media.u3_2.H");
    }

    public static void L() {
        stubs.Calls.record("com.inmobi.media.u3_2.L");
    }
}
