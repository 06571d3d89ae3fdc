// Stand-in for com.inmobi.media.q9 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class q9 {
    public static void D(q9 a) {
        stubs.Calls.record("com.inmobi.media.q9.D", a);
    }
}
