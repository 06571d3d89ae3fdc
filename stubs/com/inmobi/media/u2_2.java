// Stand-in for com.inmobi.media.u2_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class u2_2 {
    public static void a() {
        stubs.Calls.record("com.inmobi.media.u2_2.a");
    }
}
