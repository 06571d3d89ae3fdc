// Stand-in for com.inmobi.media.ub_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more. (ub_2$j is a separate top-level file.)
package com.inmobi.media;

public class ub_2 {
    public static void a(ub_2 a) {
        stubs.Calls.record("com.inmobi.media.ub_2.a", a);
    }
}
